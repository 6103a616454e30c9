/*
 * Creates NextArticleLocalDataSource objects from two stored providers, one for a NextArticleDao
 * and one for a RemoteFetcher. get() resolves both on every call and passes them to newInstance in
 * constructor order, DAO first.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.local;

import app.database.migration.RemoteFetcher;

import javax.inject.Provider;

import nextarticle.NextArticleDao;

import dagger.internal.Factory;

public final class NextArticleLocalDataSource_Factory implements Factory<NextArticleLocalDataSource> {
  private final Provider<NextArticleDao> nextArticleDaoProvider;

  /**
   * Despite the iDatabaseProvider name, this holds the RemoteFetcher provider, the one create
   * receives as remoteFetcherProvider.
   */
  private final Provider<RemoteFetcher> iDatabaseProvider;

  public NextArticleLocalDataSource_Factory(Provider<NextArticleDao> nextArticleDaoProvider,
      Provider<RemoteFetcher> iDatabaseProvider) {
    this.nextArticleDaoProvider = nextArticleDaoProvider;
    this.iDatabaseProvider = iDatabaseProvider;
  }

  public static NextArticleLocalDataSource_Factory create(
      Provider<NextArticleDao> nextArticleDaoProvider,
      Provider<RemoteFetcher> remoteFetcherProvider) {
    return new NextArticleLocalDataSource_Factory(nextArticleDaoProvider, remoteFetcherProvider);
  }

  /**
   * Builds directly from already resolved values. The argument order must match
   * NextArticleLocalDataSource's constructor, DAO first and fetcher second.
   */
  public static NextArticleLocalDataSource newInstance(NextArticleDao nextArticleDao,
      RemoteFetcher remoteFetcher) {
    return new NextArticleLocalDataSource(nextArticleDao, remoteFetcher);
  }

  @Override
  public NextArticleLocalDataSource get() {
    return newInstance(nextArticleDaoProvider.get(), iDatabaseProvider.get());
  }
}
