/*
 * Creates NewsDetailLocalDataSource objects from a stored NewsDetailDao provider. get() resolves
 * the DAO and passes it to newInstance, and create and the constructor only keep the provider.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.local;

import jv.a_2;

import newsdetail.NewsDetailDao;

import injection.d_2;

public final class NewsDetailLocalDataSource_Factory implements d_2<NewsDetailLocalDataSource> {
  private final a_2<NewsDetailDao> newsDetailDaoProvider;

  public NewsDetailLocalDataSource_Factory(a_2<NewsDetailDao> newsDetailDaoProvider) {
    this.newsDetailDaoProvider = newsDetailDaoProvider;
  }

  public static NewsDetailLocalDataSource_Factory create(
      a_2<NewsDetailDao> newsDetailDaoProvider) {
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
