/*
 * Builds CloseBannerUseCase objects from a BannerRepository and a CoroutineDispatcher value, each read from its
 * Provider field when this factory's get() runs. create wraps the two Provider values in a new factory.
 * newInstance is the only call to the CloseBannerUseCase constructor, so a change to that
 * constructor's parameters is made there and in get() together.
 */
package com.valbeto.features.newsfeed.banner.domain;

import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CloseBannerUseCase_Factory implements Factory<CloseBannerUseCase> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CloseBannerUseCase_Factory(Provider<BannerRepository> bannerRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CloseBannerUseCase get() {
    return newInstance(bannerRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CloseBannerUseCase_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CloseBannerUseCase_Factory(bannerRepositoryProvider, dispatcherProvider);
  }

  public static CloseBannerUseCase newInstance(BannerRepository bannerRepository,
      CoroutineDispatcher dispatcher) {
    return new CloseBannerUseCase(bannerRepository, dispatcher);
  }
}
