/*
 * Assembles a DradeLioRepository from four held providers: a remote data source, a local
 * category data source, a category preference data source and a CoroutineDispatcher value. get() asks each
 * provider in turn and passes the four results to newInstance, which forwards them to the
 * repository constructor in the same order. create is a static alias for the constructor. Nothing
 * is cached, so each get() builds a fresh repository with whatever the providers return at that
 * moment.
 */
package com.valbeto.features.newsfeed.categoires.data.repository;

import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DradeLioRepository_Factory implements Factory<DradeLioRepository> {
  private final Provider<FeedCategoryRemoteDataSource> feedCategoryRemoteDataSourceProvider;

  private final Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider;

  private final Provider<CysaTraLocalDataSource> cysaTraLocalDataSourceProvider;

  /**
   * Passed last to the repository constructor; like the other providers it is asked again on every
   * get().
   */
  private final Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider;

  public DradeLioRepository_Factory(
      Provider<FeedCategoryRemoteDataSource> feedCategoryRemoteDataSourceProvider,
      Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider,
      Provider<CysaTraLocalDataSource> cysaTraLocalDataSourceProvider,
      Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider) {
    this.feedCategoryRemoteDataSourceProvider = feedCategoryRemoteDataSourceProvider;
    this.feedCategoryLocalDataSourceProvider = feedCategoryLocalDataSourceProvider;
    this.cysaTraLocalDataSourceProvider = cysaTraLocalDataSourceProvider;
    this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
  }

  @Override
  public DradeLioRepository get() {
    // Providers are read left to right in constructor order, and no check is made here, so
    // whatever each one returns reaches the constructor unchanged.
    return newInstance(feedCategoryRemoteDataSourceProvider.get(), feedCategoryLocalDataSourceProvider.get(), cysaTraLocalDataSourceProvider.get(), ioCoroutineDispatcherProvider.get());
  }

  public static DradeLioRepository_Factory create(
      Provider<FeedCategoryRemoteDataSource> feedCategoryRemoteDataSourceProvider,
      Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider,
      Provider<CysaTraLocalDataSource> cysaTraLocalDataSourceProvider,
      Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider) {
    return new DradeLioRepository_Factory(feedCategoryRemoteDataSourceProvider, feedCategoryLocalDataSourceProvider, cysaTraLocalDataSourceProvider, ioCoroutineDispatcherProvider);
  }

  /**
   * Builds a repository from already resolved objects without any providers; get() routes through
   * here, so both paths share the one constructor call.
   */
  public static DradeLioRepository newInstance(
      FeedCategoryRemoteDataSource feedCategoryRemoteDataSource,
      FeedCategoryLocalDataSource feedCategoryLocalDataSource,
      CysaTraLocalDataSource cysaTraLocalDataSource,
      CoroutineDispatcher ioCoroutineDispatcher) {
    return new DradeLioRepository(feedCategoryRemoteDataSource, feedCategoryLocalDataSource, cysaTraLocalDataSource, ioCoroutineDispatcher);
  }
}
