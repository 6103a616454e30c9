/*
 * Creates LocalCitySelectionRepository objects for Dagger from a single CityLocalDataSource
 * provider. get fetches the data source and forwards it to newInstance, which calls the
 * constructor.
 */
package com.valbeto.features.newsfeed.feed.repository;

import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCitySelectionRepository_Factory implements Factory<LocalCitySelectionRepository> {
  private final Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  public LocalCitySelectionRepository_Factory(
      Provider<CityLocalDataSource> cityLocalDataSourceProvider) {
    this.cityLocalDataSourceProvider = cityLocalDataSourceProvider;
  }

  public static LocalCitySelectionRepository_Factory create(
      Provider<CityLocalDataSource> cityLocalDataSourceProvider) {
    return new LocalCitySelectionRepository_Factory(cityLocalDataSourceProvider);
  }

  /**
   * get and callers that already hold a data source both use this static entry point, so the
   * repository is always constructed the same way.
   */
  public static LocalCitySelectionRepository newInstance(CityLocalDataSource cityLocalDataSource) {
    return new LocalCitySelectionRepository(cityLocalDataSource);
  }

  @Override
  public LocalCitySelectionRepository get() {
    return newInstance(cityLocalDataSourceProvider.get());
  }
}
