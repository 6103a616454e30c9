/*
 * Creates BannerLocalDataSource instances from two Provider fields typed for BannerDao and
 * BannerStatusDao. get() fetches one value from each field and passes them to newInstance, which
 * calls the constructor with the BannerDao first. create is a static form of the factory
 * constructor. Nothing is cached, so every get() call builds a new data source.
 */
package com.valbeto.features.newsfeed.banner.data.localdatasource;

import app.banner.data.BannerDao;
import app.banner.data.BannerStatusDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BannerLocalDataSource_Factory implements Factory<BannerLocalDataSource> {
  private final Provider<BannerDao> bannerDaoProvider;

  private final Provider<BannerStatusDao> bannerStatusDaoProvider;

  public BannerLocalDataSource_Factory(Provider<BannerDao> bannerDaoProvider,
      Provider<BannerStatusDao> bannerStatusDaoProvider) {
    this.bannerDaoProvider = bannerDaoProvider;
    this.bannerStatusDaoProvider = bannerStatusDaoProvider;
  }

  @Override
  public BannerLocalDataSource get() {
    return newInstance(bannerDaoProvider.get(), bannerStatusDaoProvider.get());
  }

  public static BannerLocalDataSource_Factory create(Provider<BannerDao> bannerDaoProvider,
      Provider<BannerStatusDao> bannerStatusDaoProvider) {
    return new BannerLocalDataSource_Factory(bannerDaoProvider, bannerStatusDaoProvider);
  }

  public static BannerLocalDataSource newInstance(BannerDao bannerDao,
      BannerStatusDao bannerStatusDao) {
    return new BannerLocalDataSource(bannerDao, bannerStatusDao);
  }
}
