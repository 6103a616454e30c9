/*
 * Creates BannerRemoteDataSource instances from a Provider field typed for BannerApiService. get()
 * fetches that value and passes it to newInstance, which calls the constructor. create is a static
 * form of the factory constructor, and each get() call builds a new data source.
 */
package com.valbeto.features.newsfeed.banner.data.remotedatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BannerRemoteDataSource_Factory implements Factory<BannerRemoteDataSource> {
  private final Provider<BannerApiService> bannerApiServiceProvider;

  public BannerRemoteDataSource_Factory(Provider<BannerApiService> bannerApiServiceProvider) {
    this.bannerApiServiceProvider = bannerApiServiceProvider;
  }

  @Override
  public BannerRemoteDataSource get() {
    return newInstance(bannerApiServiceProvider.get());
  }

  public static BannerRemoteDataSource_Factory create(
      Provider<BannerApiService> bannerApiServiceProvider) {
    return new BannerRemoteDataSource_Factory(bannerApiServiceProvider);
  }

  public static BannerRemoteDataSource newInstance(BannerApiService bannerApiService) {
    return new BannerRemoteDataSource(bannerApiService);
  }
}
