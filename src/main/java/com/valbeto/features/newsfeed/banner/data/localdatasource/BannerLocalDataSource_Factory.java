/*
 * Creates BannerLocalDataSource instances from two a_2 fields typed for BannerDao and
 * BannerStatusDao. get() fetches one value from each field and passes them to newInstance, which
 * calls the constructor with the BannerDao first. create is a static form of the factory
 * constructor. Nothing is cached, so every get() call builds a new data source.
 */
package com.valbeto.features.newsfeed.banner.data.localdatasource;

import app.banner.data.BannerDao;
import app.banner.data.BannerStatusDao;

import jv.a_2;

import injection.d_2;

public final class BannerLocalDataSource_Factory implements d_2<BannerLocalDataSource> {
  private final a_2<BannerDao> bannerDaoProvider;

  private final a_2<BannerStatusDao> bannerStatusDaoProvider;

  public BannerLocalDataSource_Factory(a_2<BannerDao> bannerDaoProvider,
      a_2<BannerStatusDao> bannerStatusDaoProvider) {
    this.bannerDaoProvider = bannerDaoProvider;
    this.bannerStatusDaoProvider = bannerStatusDaoProvider;
  }

  @Override
  public BannerLocalDataSource get() {
    return newInstance(bannerDaoProvider.get(), bannerStatusDaoProvider.get());
  }

  public static BannerLocalDataSource_Factory create(a_2<BannerDao> bannerDaoProvider,
      a_2<BannerStatusDao> bannerStatusDaoProvider) {
    return new BannerLocalDataSource_Factory(bannerDaoProvider, bannerStatusDaoProvider);
  }

  public static BannerLocalDataSource newInstance(BannerDao bannerDao,
      BannerStatusDao bannerStatusDao) {
    return new BannerLocalDataSource(bannerDao, bannerStatusDao);
  }
}
