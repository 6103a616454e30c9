/*
 * Creates BannerRemoteDataSource instances from an a_2 field typed for BannerApiService. get()
 * fetches that value and passes it to newInstance, which calls the constructor. create is a static
 * form of the factory constructor, and each get() call builds a new data source.
 */
package com.valbeto.features.newsfeed.banner.data.remotedatasource;

import jv.a_2;

import injection.d_2;

public final class BannerRemoteDataSource_Factory implements d_2<BannerRemoteDataSource> {
  private final a_2<BannerApiService> bannerApiServiceProvider;

  public BannerRemoteDataSource_Factory(a_2<BannerApiService> bannerApiServiceProvider) {
    this.bannerApiServiceProvider = bannerApiServiceProvider;
  }

  @Override
  public BannerRemoteDataSource get() {
    return newInstance(bannerApiServiceProvider.get());
  }

  public static BannerRemoteDataSource_Factory create(
      a_2<BannerApiService> bannerApiServiceProvider) {
    return new BannerRemoteDataSource_Factory(bannerApiServiceProvider);
  }

  public static BannerRemoteDataSource newInstance(BannerApiService bannerApiService) {
    return new BannerRemoteDataSource(bannerApiService);
  }
}
