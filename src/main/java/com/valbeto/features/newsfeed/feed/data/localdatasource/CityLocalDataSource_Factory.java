/*
 * Builds a CityLocalDataSource from a CityDataDao, a CitySuggestionDao and a z_2 value, each
 * pulled from its held a_2 field at the moment get is called. create and the constructor only
 * store those three fields. newInstance does the construction and can be used directly when the
 * three values are already available.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource;

import app.city.CityDataDao;

import app.city.CitySuggestionDao;

import gw.z_2;

import jv.a_2;

import injection.d_2;

public final class CityLocalDataSource_Factory implements d_2<CityLocalDataSource> {
  private final a_2<CityDataDao> cityDataDaoProvider;

  private final a_2<CitySuggestionDao> citySuggestionDaoProvider;

  private final a_2<z_2> dispatcherProvider;

  public CityLocalDataSource_Factory(a_2<CityDataDao> cityDataDaoProvider,
      a_2<CitySuggestionDao> citySuggestionDaoProvider,
      a_2<z_2> dispatcherProvider) {
    this.cityDataDaoProvider = cityDataDaoProvider;
    this.citySuggestionDaoProvider = citySuggestionDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CityLocalDataSource get() {
    // A new CityLocalDataSource is constructed on every get, and nothing in this class keeps a
    // reference to the result.
    return newInstance(cityDataDaoProvider.get(), citySuggestionDaoProvider.get(), dispatcherProvider.get());
  }

  public static CityLocalDataSource_Factory create(a_2<CityDataDao> cityDataDaoProvider,
      a_2<CitySuggestionDao> citySuggestionDaoProvider,
      a_2<z_2> dispatcherProvider) {
    return new CityLocalDataSource_Factory(cityDataDaoProvider, citySuggestionDaoProvider, dispatcherProvider);
  }

  public static CityLocalDataSource newInstance(CityDataDao cityDataDao,
      CitySuggestionDao citySuggestionDao, z_2 dispatcher) {
    return new CityLocalDataSource(cityDataDao, citySuggestionDao, dispatcher);
  }
}
