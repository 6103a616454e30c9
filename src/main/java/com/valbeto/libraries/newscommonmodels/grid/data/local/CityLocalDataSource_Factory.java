/*
 * Yields CityLocalDataSource objects built over a CityDataDao. The DAO comes from the Provider given to
 * the constructor or to create, is read once per get() call and is forwarded to newInstance.
 */
package com.valbeto.libraries.newscommonmodels.grid.data.local;

import app.city.CityDataDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CityLocalDataSource_Factory implements Factory<CityLocalDataSource> {
  private final Provider<CityDataDao> cityDataDaoProvider;

  public CityLocalDataSource_Factory(Provider<CityDataDao> cityDataDaoProvider) {
    this.cityDataDaoProvider = cityDataDaoProvider;
  }

  @Override
  public CityLocalDataSource get() {
    return newInstance(cityDataDaoProvider.get());
  }

  public static CityLocalDataSource_Factory create(Provider<CityDataDao> cityDataDaoProvider) {
    return new CityLocalDataSource_Factory(cityDataDaoProvider);
  }

  /**
   * Usable without a factory when a CityDataDao is already at hand.
   */
  public static CityLocalDataSource newInstance(CityDataDao cityDataDao) {
    return new CityLocalDataSource(cityDataDao);
  }
}
