/*
 * Builds a CityLocalDataSource from a CityDataDao, a CitySuggestionDao and a CoroutineDispatcher value, each
 * pulled from its held Provider field at the moment get is called. create and the constructor only
 * store those three fields. newInstance does the construction and can be used directly when the
 * three values are already available.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource;

import app.city.CityDataDao;

import app.city.CitySuggestionDao;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CityLocalDataSource_Factory implements Factory<CityLocalDataSource> {
  private final Provider<CityDataDao> cityDataDaoProvider;

  private final Provider<CitySuggestionDao> citySuggestionDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CityLocalDataSource_Factory(Provider<CityDataDao> cityDataDaoProvider,
      Provider<CitySuggestionDao> citySuggestionDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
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

  public static CityLocalDataSource_Factory create(Provider<CityDataDao> cityDataDaoProvider,
      Provider<CitySuggestionDao> citySuggestionDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CityLocalDataSource_Factory(cityDataDaoProvider, citySuggestionDaoProvider, dispatcherProvider);
  }

  public static CityLocalDataSource newInstance(CityDataDao cityDataDao,
      CitySuggestionDao citySuggestionDao, CoroutineDispatcher dispatcher) {
    return new CityLocalDataSource(cityDataDao, citySuggestionDao, dispatcher);
  }
}
