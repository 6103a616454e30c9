/*
 * Creates NewsDetailRemoteDataSource objects from a stored NewsDetailApi provider. get() resolves
 * the API on each call and passes it to newInstance, while create only wraps the provider.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote;

import jv.a_2;

import injection.d_2;

public final class NewsDetailRemoteDataSource_Factory implements d_2<NewsDetailRemoteDataSource> {
  private final a_2<NewsDetailApi> newsDetailApiProvider;

  public NewsDetailRemoteDataSource_Factory(a_2<NewsDetailApi> newsDetailApiProvider) {
    this.newsDetailApiProvider = newsDetailApiProvider;
  }

  public static NewsDetailRemoteDataSource_Factory create(
      a_2<NewsDetailApi> newsDetailApiProvider) {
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
