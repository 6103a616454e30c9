/*
 * Creates NextArticleRemoteDataSource objects from a stored NextArticleApiService provider. The
 * provider is kept at construction and resolved only when get() runs, once per call, before the
 * service is handed to newInstance.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NextArticleRemoteDataSource_Factory implements Factory<NextArticleRemoteDataSource> {
  private final Provider<NextArticleApiService> nextArticleApiServiceProvider;

  public NextArticleRemoteDataSource_Factory(
      Provider<NextArticleApiService> nextArticleApiServiceProvider) {
    this.nextArticleApiServiceProvider = nextArticleApiServiceProvider;
  }

  public static NextArticleRemoteDataSource_Factory create(
      Provider<NextArticleApiService> nextArticleApiServiceProvider) {
    return new NextArticleRemoteDataSource_Factory(nextArticleApiServiceProvider);
  }

  /**
   * Builds the data source from a service the caller already has. This is the path to use when no
   * provider exists.
   */
  public static NextArticleRemoteDataSource newInstance(
      NextArticleApiService nextArticleApiService) {
    return new NextArticleRemoteDataSource(nextArticleApiService);
  }

  @Override
  public NextArticleRemoteDataSource get() {
    return newInstance(nextArticleApiServiceProvider.get());
  }
}
