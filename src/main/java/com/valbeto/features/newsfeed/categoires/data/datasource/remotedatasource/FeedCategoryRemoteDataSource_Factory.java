/*
 * Builds FeedCategoryRemoteDataSource objects from a held DradeLioAPIService provider. get()
 * pulls a service from the provider and hands it to newInstance, which calls the constructor
 * directly, while create only wraps the provider. Nothing is cached, so every get() call yields a
 * new data source.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource;

import jv.a_2;

import injection.d_2;

public final class FeedCategoryRemoteDataSource_Factory implements d_2<FeedCategoryRemoteDataSource> {
  private final a_2<DradeLioAPIService> dradeLioAPIServiceProvider;

  public FeedCategoryRemoteDataSource_Factory(
      a_2<DradeLioAPIService> dradeLioAPIServiceProvider) {
    this.dradeLioAPIServiceProvider = dradeLioAPIServiceProvider;
  }

  @Override
  public FeedCategoryRemoteDataSource get() {
    return newInstance(dradeLioAPIServiceProvider.get());
  }

  public static FeedCategoryRemoteDataSource_Factory create(
      a_2<DradeLioAPIService> dradeLioAPIServiceProvider) {
    return new FeedCategoryRemoteDataSource_Factory(dradeLioAPIServiceProvider);
  }

  public static FeedCategoryRemoteDataSource newInstance(
      DradeLioAPIService dradeLioAPIService) {
    return new FeedCategoryRemoteDataSource(dradeLioAPIService);
  }
}
