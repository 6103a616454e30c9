/*
 * Builds a NewsFeedRemoteDataSource from a NewsFeedAPIService that is fetched from serviceProvider
 * only inside get. Each get therefore makes a new data source wrapping whatever that fetch
 * returns. newInstance skips the field for callers that already hold a service.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedRemoteDataSource_Factory implements Factory<NewsFeedRemoteDataSource> {
  private final Provider<NewsFeedAPIService> serviceProvider;

  public NewsFeedRemoteDataSource_Factory(Provider<NewsFeedAPIService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewsFeedRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static NewsFeedRemoteDataSource_Factory create(
      Provider<NewsFeedAPIService> serviceProvider) {
    return new NewsFeedRemoteDataSource_Factory(serviceProvider);
  }

  public static NewsFeedRemoteDataSource newInstance(NewsFeedAPIService service) {
    return new NewsFeedRemoteDataSource(service);
  }
}
