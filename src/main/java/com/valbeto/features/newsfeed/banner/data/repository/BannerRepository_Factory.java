/*
 * Creates BannerRepository instances from one a_2 field typed for BannerLocalDataSource, which is
 * the only argument the repository constructor takes. get() fetches that value and passes it to
 * newInstance, which calls the constructor. create is a static form of the factory constructor.
 * Each get() call builds a new repository.
 */
package com.valbeto.features.newsfeed.banner.data.repository;

import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource;

import jv.a_2;

import injection.d_2;

public final class BannerRepository_Factory implements d_2<BannerRepository> {
  private final a_2<BannerLocalDataSource> bannerLocalDataSourceProvider;

  public BannerRepository_Factory(a_2<BannerLocalDataSource> bannerLocalDataSourceProvider) {
    this.bannerLocalDataSourceProvider = bannerLocalDataSourceProvider;
  }

  @Override
  public BannerRepository get() {
    return newInstance(bannerLocalDataSourceProvider.get());
  }

  public static BannerRepository_Factory create(
      a_2<BannerLocalDataSource> bannerLocalDataSourceProvider) {
    return new BannerRepository_Factory(bannerLocalDataSourceProvider);
  }

  public static BannerRepository newInstance(BannerLocalDataSource bannerLocalDataSource) {
    return new BannerRepository(bannerLocalDataSource);
  }
}
