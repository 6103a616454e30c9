/*
 * Creates NewsReadLocalDataSource instances around a NewsFeedReadStoryDao. The DAO is not captured
 * when the factory is built: the factory stores a Provider and calls get() on it inside each get(), so
 * a DAO is obtained only when a data source is actually made.
 */
package com.valbeto.libraries.newscommonmodels.feed.data.datasource.local;

import javax.inject.Provider;

import app.storage.newsfeed.NewsFeedReadStoryDao;

import dagger.internal.Factory;

public final class NewsReadLocalDataSource_Factory implements Factory<NewsReadLocalDataSource> {
  private final Provider<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider;

  public NewsReadLocalDataSource_Factory(
      Provider<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider) {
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
      Provider<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider) {
    return new NewsReadLocalDataSource_Factory(newsFeedReadStoryDaoProvider);
  }

  public static NewsReadLocalDataSource newInstance(NewsFeedReadStoryDao newsFeedReadStoryDao) {
    return new NewsReadLocalDataSource(newsFeedReadStoryDao);
  }
}
