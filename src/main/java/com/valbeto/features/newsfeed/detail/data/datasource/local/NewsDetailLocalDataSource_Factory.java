/*
 * Creates NewsDetailLocalDataSource objects from a stored NewsDetailDao provider. get() resolves
 * the DAO and passes it to newInstance, and create and the constructor only keep the provider.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.local;

import javax.inject.Provider;

import newsdetail.NewsDetailDao;

import dagger.internal.Factory;

public final class NewsDetailLocalDataSource_Factory implements Factory<NewsDetailLocalDataSource> {
  private final Provider<NewsDetailDao> newsDetailDaoProvider;

  public NewsDetailLocalDataSource_Factory(Provider<NewsDetailDao> newsDetailDaoProvider) {
    this.newsDetailDaoProvider = newsDetailDaoProvider;
  }

  public static NewsDetailLocalDataSource_Factory create(
      Provider<NewsDetailDao> newsDetailDaoProvider) {
    return new NewsDetailLocalDataSource_Factory(newsDetailDaoProvider);
  }

  /**
   * Lets a caller that already has a NewsDetailDao build the data source directly, with no
   * provider involved.
   */
  public static NewsDetailLocalDataSource newInstance(NewsDetailDao newsDetailDao) {
    return new NewsDetailLocalDataSource(newsDetailDao);
  }

  @Override
  public NewsDetailLocalDataSource get() {
    return newInstance(newsDetailDaoProvider.get());
  }
}
