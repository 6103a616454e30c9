/*
 * Yields CityLocalDataSource objects built over a CityDataDao. The DAO comes from the a_2 given to
 * the constructor or to create, is read once per get() call and is forwarded to newInstance.
 */
package com.valbeto.libraries.newscommonmodels.grid.data.local;

import app.city.CityDataDao;

import jv.a_2;

import injection.d_2;

public final class CityLocalDataSource_Factory implements d_2<CityLocalDataSource> {
  private final a_2<CityDataDao> cityDataDaoProvider;

  public CityLocalDataSource_Factory(a_2<CityDataDao> cityDataDaoProvider) {
    this.cityDataDaoProvider = cityDataDaoProvider;
  }

  @Override
  public CityLocalDataSource get() {
    return newInstance(cityDataDaoProvider.get());
  }

  public static CityLocalDataSource_Factory create(a_2<CityDataDao> cityDataDaoProvider) {
    return new CityLocalDataSource_Factory(cityDataDaoProvider);
  }

  /**
   * Usable without a factory when a CityDataDao is already at hand.
   */
  public static CityLocalDataSource newInstance(CityDataDao cityDataDao) {
    return new CityLocalDataSource(cityDataDao);
  }
}
