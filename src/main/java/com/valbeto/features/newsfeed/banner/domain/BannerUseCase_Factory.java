/*
 * Builds BannerUseCase objects from four sources, each held in an a_2 field. get() asks each a_2
 * for its value in constructor order and hands all four to newInstance, which is the only place
 * that calls the BannerUseCase constructor. create is a static way to build the same factory, and
 * newInstance can be called directly when the four values are already at hand. The factory keeps
 * no state beyond its four final fields, so every get() call builds a new BannerUseCase.
 */
package com.valbeto.features.newsfeed.banner.domain;

import cityselection.LocationCommonLocalDatasource;

import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository;

import gw.z_2;

import he.IApp;

import jv.a_2;

import injection.d_2;

public final class BannerUseCase_Factory implements d_2<BannerUseCase> {
  private final a_2<BannerRepository> bannerRepositoryProvider;

  private final a_2<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider;

  private final a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider;

  private final a_2<z_2> dispatcherProvider;

  public BannerUseCase_Factory(a_2<BannerRepository> bannerRepositoryProvider,
      a_2<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider,
      a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      a_2<z_2> dispatcherProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.locationCommonLocalDatasourceProvider = locationCommonLocalDatasourceProvider;
    this.appInfoProvider = appInfoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BannerUseCase get() {
    // All four a_2 values are read again on every call, so whether two use cases share a
    // repository or dispatcher depends only on what those a_2 objects return.
    return newInstance(bannerRepositoryProvider.get(), locationCommonLocalDatasourceProvider.get(), appInfoProvider.get(), dispatcherProvider.get());
  }

  public static BannerUseCase_Factory create(
      a_2<BannerRepository> bannerRepositoryProvider,
      a_2<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider,
      a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      a_2<z_2> dispatcherProvider) {
    return new BannerUseCase_Factory(bannerRepositoryProvider, locationCommonLocalDatasourceProvider, appInfoProvider, dispatcherProvider);
  }

  public static BannerUseCase newInstance(BannerRepository bannerRepository,
      LocationCommonLocalDatasource locationCommonLocalDatasource,
      IApp<String, Integer, Boolean, Float> appInfo, z_2 dispatcher) {
    return new BannerUseCase(bannerRepository, locationCommonLocalDatasource, appInfo, dispatcher);
  }
}
