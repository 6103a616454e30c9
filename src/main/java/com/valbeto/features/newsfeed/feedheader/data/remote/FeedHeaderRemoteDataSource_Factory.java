/*
 * Builds FeedHeaderRemoteDataSource objects around a FeedHeaderApiService taken from a provider.
 * The service is requested only when get() runs, and every call constructs a new remote data
 * source.
 */
package com.valbeto.features.newsfeed.feedheader.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedHeaderRemoteDataSource_Factory implements Factory<FeedHeaderRemoteDataSource> {
  private final Provider<FeedHeaderApiService> feedHeaderApiServiceProvider;

  public FeedHeaderRemoteDataSource_Factory(
      Provider<FeedHeaderApiService> feedHeaderApiServiceProvider) {
    this.feedHeaderApiServiceProvider = feedHeaderApiServiceProvider;
  }

  @Override
  public FeedHeaderRemoteDataSource get() {
    return newInstance(feedHeaderApiServiceProvider.get());
  }

  public static FeedHeaderRemoteDataSource_Factory create(
      Provider<FeedHeaderApiService> feedHeaderApiServiceProvider) {
    return new FeedHeaderRemoteDataSource_Factory(feedHeaderApiServiceProvider);
  }

  /**
   * This static entry point skips the provider, so code that already holds a service can build the
   * data source directly.
   */
  public static FeedHeaderRemoteDataSource newInstance(FeedHeaderApiService feedHeaderApiService) {
    return new FeedHeaderRemoteDataSource(feedHeaderApiService);
  }
}
