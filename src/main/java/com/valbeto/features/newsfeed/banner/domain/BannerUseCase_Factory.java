/*
 * Builds BannerUseCase objects from four sources, each held in a Provider field. get() asks each Provider
 * for its value in constructor order and hands all four to newInstance, which is the only place
 * that calls the BannerUseCase constructor. create is a static way to build the same factory, and
 * newInstance can be called directly when the four values are already at hand. The factory keeps
 * no state beyond its four final fields, so every get() call builds a new BannerUseCase.
 */
package com.valbeto.features.newsfeed.banner.domain;

import cityselection.LocationCommonLocalDatasource;

import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import appinfo.IApp;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BannerUseCase_Factory implements Factory<BannerUseCase> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider;

  private final Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BannerUseCase_Factory(Provider<BannerRepository> bannerRepositoryProvider,
      Provider<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider,
      Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.locationCommonLocalDatasourceProvider = locationCommonLocalDatasourceProvider;
    this.appInfoProvider = appInfoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BannerUseCase get() {
    // All four Provider values are read again on every call, so whether two use cases share a
    // repository or dispatcher depends only on what those Provider objects return.
    return newInstance(bannerRepositoryProvider.get(), locationCommonLocalDatasourceProvider.get(), appInfoProvider.get(), dispatcherProvider.get());
  }

  public static BannerUseCase_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider,
      Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BannerUseCase_Factory(bannerRepositoryProvider, locationCommonLocalDatasourceProvider, appInfoProvider, dispatcherProvider);
  }

  public static BannerUseCase newInstance(BannerRepository bannerRepository,
      LocationCommonLocalDatasource locationCommonLocalDatasource,
      IApp<String, Integer, Boolean, Float> appInfo, CoroutineDispatcher dispatcher) {
    return new BannerUseCase(bannerRepository, locationCommonLocalDatasource, appInfo, dispatcher);
  }
}
