/*
 * Creates BannerRepository instances from one Provider field typed for BannerLocalDataSource, which is
 * the only argument the repository constructor takes. get() fetches that value and passes it to
 * newInstance, which calls the constructor. create is a static form of the factory constructor.
 * Each get() call builds a new repository.
 */
package com.valbeto.features.newsfeed.banner.data.repository;

import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BannerRepository_Factory implements Factory<BannerRepository> {
  private final Provider<BannerLocalDataSource> bannerLocalDataSourceProvider;

  public BannerRepository_Factory(Provider<BannerLocalDataSource> bannerLocalDataSourceProvider) {
    this.bannerLocalDataSourceProvider = bannerLocalDataSourceProvider;
  }

  @Override
  public BannerRepository get() {
    return newInstance(bannerLocalDataSourceProvider.get());
  }

  public static BannerRepository_Factory create(
      Provider<BannerLocalDataSource> bannerLocalDataSourceProvider) {
    return new BannerRepository_Factory(bannerLocalDataSourceProvider);
  }

  public static BannerRepository newInstance(BannerLocalDataSource bannerLocalDataSource) {
    return new BannerRepository(bannerLocalDataSource);
  }
}
