/*
 * Builds CityRepository instances for Dagger from one local and one remote city data source, each
 * behind its own provider. The static create method wraps the providers once, and get repeats both
 * lookups on every call.
 */
package com.valbeto.features.newsfeed.feed.repository;

import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRepository_Factory implements Factory<CityRepository> {
  private final Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  private final Provider<CityRemoteDataSource> cityRemoteDataSourceProvider;

  public CityRepository_Factory(Provider<CityLocalDataSource> cityLocalDataSourceProvider,
      Provider<CityRemoteDataSource> cityRemoteDataSourceProvider) {
    this.cityLocalDataSourceProvider = cityLocalDataSourceProvider;
    this.cityRemoteDataSourceProvider = cityRemoteDataSourceProvider;
  }

  public static CityRepository_Factory create(
      Provider<CityLocalDataSource> cityLocalDataSourceProvider,
      Provider<CityRemoteDataSource> cityRemoteDataSourceProvider) {
    return new CityRepository_Factory(cityLocalDataSourceProvider, cityRemoteDataSourceProvider);
  }

  /**
   * Lets callers that already hold both data sources build the repository directly, which keeps
   * construction in one place. Arguments follow the constructor's order, local source first.
   */
  public static CityRepository newInstance(CityLocalDataSource cityLocalDataSource,
      CityRemoteDataSource cityRemoteDataSource) {
    return new CityRepository(cityLocalDataSource, cityRemoteDataSource);
  }

  @Override
  public CityRepository get() {
    // Both providers are asked, left to right, before the repository is constructed.
    return newInstance(cityLocalDataSourceProvider.get(), cityRemoteDataSourceProvider.get());
  }
}
