/*
 * Creates NewsReadLocalDataSource instances around a NewsFeedReadStoryDao. The DAO is not captured
 * when the factory is built: the factory stores an a_2 and calls get() on it inside each get(), so
 * a DAO is obtained only when a data source is actually made.
 */
package com.valbeto.libraries.newscommonmodels.feed.data.datasource.local;

import jv.a_2;

import app.storage.newsfeed.NewsFeedReadStoryDao;

import injection.d_2;

public final class NewsReadLocalDataSource_Factory implements d_2<NewsReadLocalDataSource> {
  private final a_2<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider;

  public NewsReadLocalDataSource_Factory(
      a_2<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider) {
    this.newsFeedReadStoryDaoProvider = newsFeedReadStoryDaoProvider;
  }

  @Override
  public NewsReadLocalDataSource get() {
    return newInstance(newsFeedReadStoryDaoProvider.get());
  }

  /**
   * Keeps no cache, so two calls give two independent factories.
   */
  public static NewsReadLocalDataSource_Factory create(
      a_2<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider) {
    return new NewsReadLocalDataSource_Factory(newsFeedReadStoryDaoProvider);
  }

  public static NewsReadLocalDataSource newInstance(NewsFeedReadStoryDao newsFeedReadStoryDao) {
    return new NewsReadLocalDataSource(newsFeedReadStoryDao);
  }
}
