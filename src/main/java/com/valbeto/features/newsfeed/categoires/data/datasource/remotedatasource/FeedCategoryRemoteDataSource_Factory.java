/*
 * Builds FeedCategoryRemoteDataSource objects from a held DradeLioAPIService provider. get()
 * pulls a service from the provider and hands it to newInstance, which calls the constructor
 * directly, while create only wraps the provider. Nothing is cached, so every get() call yields a
 * new data source.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedCategoryRemoteDataSource_Factory implements Factory<FeedCategoryRemoteDataSource> {
  private final Provider<DradeLioAPIService> dradeLioAPIServiceProvider;

  public FeedCategoryRemoteDataSource_Factory(
      Provider<DradeLioAPIService> dradeLioAPIServiceProvider) {
    this.dradeLioAPIServiceProvider = dradeLioAPIServiceProvider;
  }

  @Override
  public FeedCategoryRemoteDataSource get() {
    return newInstance(dradeLioAPIServiceProvider.get());
  }

  public static FeedCategoryRemoteDataSource_Factory create(
      Provider<DradeLioAPIService> dradeLioAPIServiceProvider) {
    return new FeedCategoryRemoteDataSource_Factory(dradeLioAPIServiceProvider);
  }

  public static FeedCategoryRemoteDataSource newInstance(
      DradeLioAPIService dradeLioAPIService) {
    return new FeedCategoryRemoteDataSource(dradeLioAPIService);
  }
}
