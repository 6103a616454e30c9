/*
 * Builds FeedHeaderRepository objects for dependency injection from two providers, one for the
 * remote data source and one for the local one. The providers are only stored at construction and
 * are not asked for values until get() runs, so no data source is created while the graph is being
 * wired.
 */
package com.valbeto.features.newsfeed.feedheader.data;

import com.valbeto.features.newsfeed.feedheader.data.local.FeedHeaderLocalDataSource;
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedHeaderRepository_Factory implements Factory<FeedHeaderRepository> {
  private final Provider<FeedHeaderRemoteDataSource> feedHeaderRemoteDataSourceProvider;

  private final Provider<FeedHeaderLocalDataSource> feedHeaderLocalDataSourceProvider;

  public FeedHeaderRepository_Factory(
      Provider<FeedHeaderRemoteDataSource> feedHeaderRemoteDataSourceProvider,
      Provider<FeedHeaderLocalDataSource> feedHeaderLocalDataSourceProvider) {
    this.feedHeaderRemoteDataSourceProvider = feedHeaderRemoteDataSourceProvider;
    this.feedHeaderLocalDataSourceProvider = feedHeaderLocalDataSourceProvider;
  }

  @Override
  public FeedHeaderRepository get() {
    // Every call asks the remote provider first and then the local one, and passes both results to
    // newInstance. Because newInstance always uses new, two calls give two distinct repositories
    // even if the providers return shared sources.
    return newInstance(feedHeaderRemoteDataSourceProvider.get(), feedHeaderLocalDataSourceProvider.get());
  }

  public static FeedHeaderRepository_Factory create(
      Provider<FeedHeaderRemoteDataSource> feedHeaderRemoteDataSourceProvider,
      Provider<FeedHeaderLocalDataSource> feedHeaderLocalDataSourceProvider) {
    return new FeedHeaderRepository_Factory(feedHeaderRemoteDataSourceProvider, feedHeaderLocalDataSourceProvider);
  }

  public static FeedHeaderRepository newInstance(FeedHeaderRemoteDataSource feedHeaderRemoteDataSource,
      FeedHeaderLocalDataSource feedHeaderLocalDataSource) {
    return new FeedHeaderRepository(feedHeaderRemoteDataSource, feedHeaderLocalDataSource);
  }
}
