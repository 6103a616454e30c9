/*
 * Creates NewsDetailRemoteDataSource objects from a stored NewsDetailApi provider. get() resolves
 * the API on each call and passes it to newInstance, while create only wraps the provider.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsDetailRemoteDataSource_Factory implements Factory<NewsDetailRemoteDataSource> {
  private final Provider<NewsDetailApi> newsDetailApiProvider;

  public NewsDetailRemoteDataSource_Factory(Provider<NewsDetailApi> newsDetailApiProvider) {
    this.newsDetailApiProvider = newsDetailApiProvider;
  }

  public static NewsDetailRemoteDataSource_Factory create(
      Provider<NewsDetailApi> newsDetailApiProvider) {
    return new NewsDetailRemoteDataSource_Factory(newsDetailApiProvider);
  }

  /**
   * Lets a caller holding a NewsDetailApi build the data source directly, without a provider.
   */
  public static NewsDetailRemoteDataSource newInstance(NewsDetailApi newsDetailApi) {
    return new NewsDetailRemoteDataSource(newsDetailApi);
  }

  @Override
  public NewsDetailRemoteDataSource get() {
    return newInstance(newsDetailApiProvider.get());
  }
}
