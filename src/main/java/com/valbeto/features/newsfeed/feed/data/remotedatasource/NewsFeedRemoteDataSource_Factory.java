/*
 * Builds a NewsFeedRemoteDataSource from a NewsFeedAPIService that is fetched from serviceProvider
 * only inside get. Each get therefore makes a new data source wrapping whatever that fetch
 * returns. newInstance skips the field for callers that already hold a service.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource;

import jv.a_2;

import injection.d_2;

public final class NewsFeedRemoteDataSource_Factory implements d_2<NewsFeedRemoteDataSource> {
  private final a_2<NewsFeedAPIService> serviceProvider;

  public NewsFeedRemoteDataSource_Factory(a_2<NewsFeedAPIService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewsFeedRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static NewsFeedRemoteDataSource_Factory create(
      a_2<NewsFeedAPIService> serviceProvider) {
    return new NewsFeedRemoteDataSource_Factory(serviceProvider);
  }

  public static NewsFeedRemoteDataSource newInstance(NewsFeedAPIService service) {
    return new NewsFeedRemoteDataSource(service);
  }
}
