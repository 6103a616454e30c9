/*
 * Builds a CityRemoteDataSource around a CityAPIService, which is read from the held Provider field
 * each time get runs. create only wraps that field in a new factory. newInstance performs the
 * construction and can be called directly with a service already in hand.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CityRemoteDataSource_Factory implements Factory<CityRemoteDataSource> {
  private final Provider<CityAPIService> cityAPIServiceProvider;

  public CityRemoteDataSource_Factory(Provider<CityAPIService> cityAPIServiceProvider) {
    this.cityAPIServiceProvider = cityAPIServiceProvider;
  }

  @Override
  public CityRemoteDataSource get() {
    return newInstance(cityAPIServiceProvider.get());
  }

  public static CityRemoteDataSource_Factory create(
      Provider<CityAPIService> cityAPIServiceProvider) {
    return new CityRemoteDataSource_Factory(cityAPIServiceProvider);
  }

  public static CityRemoteDataSource newInstance(CityAPIService cityAPIService) {
    return new CityRemoteDataSource(cityAPIService);
  }
}
