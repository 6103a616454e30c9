/*
 * Builds a CityRemoteDataSource around a CityAPIService, which is read from the held a_2 field
 * each time get runs. create only wraps that field in a new factory. newInstance performs the
 * construction and can be called directly with a service already in hand.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource;

import jv.a_2;

import injection.d_2;

public final class CityRemoteDataSource_Factory implements d_2<CityRemoteDataSource> {
  private final a_2<CityAPIService> cityAPIServiceProvider;

  public CityRemoteDataSource_Factory(a_2<CityAPIService> cityAPIServiceProvider) {
    this.cityAPIServiceProvider = cityAPIServiceProvider;
  }

  @Override
  public CityRemoteDataSource get() {
    return newInstance(cityAPIServiceProvider.get());
  }

  public static CityRemoteDataSource_Factory create(
      a_2<CityAPIService> cityAPIServiceProvider) {
    return new CityRemoteDataSource_Factory(cityAPIServiceProvider);
  }

  public static CityRemoteDataSource newInstance(CityAPIService cityAPIService) {
    return new CityRemoteDataSource(cityAPIService);
  }
}
