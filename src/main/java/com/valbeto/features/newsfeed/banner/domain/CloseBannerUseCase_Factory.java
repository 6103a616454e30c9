/*
 * Builds CloseBannerUseCase objects from a BannerRepository and a z_2 value, each read from its
 * a_2 field when this factory's get() runs. create wraps the two a_2 values in a new factory.
 * newInstance is the only call to the CloseBannerUseCase constructor, so a change to that
 * constructor's parameters is made there and in get() together.
 */
package com.valbeto.features.newsfeed.banner.domain;

import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository;

import gw.z_2;

import jv.a_2;

import injection.d_2;

public final class CloseBannerUseCase_Factory implements d_2<CloseBannerUseCase> {
  private final a_2<BannerRepository> bannerRepositoryProvider;

  private final a_2<z_2> dispatcherProvider;

  public CloseBannerUseCase_Factory(a_2<BannerRepository> bannerRepositoryProvider,
      a_2<z_2> dispatcherProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CloseBannerUseCase get() {
    return newInstance(bannerRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CloseBannerUseCase_Factory create(
      a_2<BannerRepository> bannerRepositoryProvider,
      a_2<z_2> dispatcherProvider) {
    return new CloseBannerUseCase_Factory(bannerRepositoryProvider, dispatcherProvider);
  }

  public static CloseBannerUseCase newInstance(BannerRepository bannerRepository,
      z_2 dispatcher) {
    return new CloseBannerUseCase(bannerRepository, dispatcher);
  }
}
