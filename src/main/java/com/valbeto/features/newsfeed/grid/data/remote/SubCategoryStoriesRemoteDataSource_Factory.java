/*
 * Supplies SubCategoryStoriesRemoteDataSource objects to Dagger from a provider of
 * SubCategoryStoriesApiService. The constructor and create only keep the provider. The API service
 * is first requested when get is called, then passed through newInstance to the data source
 * constructor.
 */
package com.valbeto.features.newsfeed.grid.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoryStoriesRemoteDataSource_Factory implements Factory<SubCategoryStoriesRemoteDataSource> {
  private final Provider<SubCategoryStoriesApiService> subCategoryStoriesApiServiceProvider;

  public SubCategoryStoriesRemoteDataSource_Factory(
      Provider<SubCategoryStoriesApiService> subCategoryStoriesApiServiceProvider) {
    this.subCategoryStoriesApiServiceProvider = subCategoryStoriesApiServiceProvider;
  }

  @Override
  public SubCategoryStoriesRemoteDataSource get() {
    return newInstance(subCategoryStoriesApiServiceProvider.get());
  }

  public static SubCategoryStoriesRemoteDataSource_Factory create(
      Provider<SubCategoryStoriesApiService> subCategoryStoriesApiServiceProvider) {
    return new SubCategoryStoriesRemoteDataSource_Factory(subCategoryStoriesApiServiceProvider);
  }

  /**
   * Static path for when the API service is already in hand; it bypasses the stored provider
   * entirely and builds one data source per call.
   */
  public static SubCategoryStoriesRemoteDataSource newInstance(
      SubCategoryStoriesApiService subCategoryStoriesApiService) {
    return new SubCategoryStoriesRemoteDataSource(subCategoryStoriesApiService);
  }
}
