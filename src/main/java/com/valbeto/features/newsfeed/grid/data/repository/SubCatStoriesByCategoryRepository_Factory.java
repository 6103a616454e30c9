/*
 * Assembles SubCatStoriesByCategoryRepository for Dagger from three providers: the sub-category
 * local and remote data sources, and a CityLocalDataSource from the shared news models library.
 * Storing the providers resolves nothing. The dependencies are requested only in get, which
 * resolves each one and forwards all three to newInstance.
 */
package com.valbeto.features.newsfeed.grid.data.repository;

import com.valbeto.features.newsfeed.grid.data.local.SubCategoryStoriesLocalDataSource;
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesRemoteDataSource;
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCatStoriesByCategoryRepository_Factory implements Factory<SubCatStoriesByCategoryRepository> {
  private final Provider<SubCategoryStoriesLocalDataSource> localDataSourceProvider;

  private final Provider<SubCategoryStoriesRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  public SubCatStoriesByCategoryRepository_Factory(
      Provider<SubCategoryStoriesLocalDataSource> localDataSourceProvider,
      Provider<SubCategoryStoriesRemoteDataSource> remoteDataSourceProvider,
      Provider<CityLocalDataSource> cityLocalDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cityLocalDataSourceProvider = cityLocalDataSourceProvider;
  }

  /**
   * Providers are resolved left to right: local, then remote, then city. A fresh repository is
   * built per call, so any sharing of data sources between repositories comes from the providers,
   * not from this factory.
   */
  @Override
  public SubCatStoriesByCategoryRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), cityLocalDataSourceProvider.get());
  }

  public static SubCatStoriesByCategoryRepository_Factory create(
      Provider<SubCategoryStoriesLocalDataSource> localDataSourceProvider,
      Provider<SubCategoryStoriesRemoteDataSource> remoteDataSourceProvider,
      Provider<CityLocalDataSource> cityLocalDataSourceProvider) {
    return new SubCatStoriesByCategoryRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, cityLocalDataSourceProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order as the repository constructor (local,
   * remote, city), so it can be called without any providers.
   */
  public static SubCatStoriesByCategoryRepository newInstance(
      SubCategoryStoriesLocalDataSource localDataSource,
      SubCategoryStoriesRemoteDataSource remoteDataSource, CityLocalDataSource cityLocalDataSource) {
    return new SubCatStoriesByCategoryRepository(localDataSource, remoteDataSource, cityLocalDataSource);
  }
}
