/*
 * Builds a CityAPIService for NewsFeedTabItemModule from a c0_2 supplied through an a_2. get()
 * fetches the c0_2 and hands it, with the module, to the static method, which calls the module and
 * passes the result through r_2.n.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import zx.c0_2;

public final class NewsFeedTabItemModule_ProvideCityAPIServiceFactory implements d_2<CityAPIService> {
  private final NewsFeedTabItemModule module;

  private final a_2<c0_2> retrofitProvider;

  public NewsFeedTabItemModule_ProvideCityAPIServiceFactory(NewsFeedTabItemModule module,
      a_2<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityAPIService get() {
    return provideCityAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedTabItemModule_ProvideCityAPIServiceFactory create(NewsFeedTabItemModule module,
      a_2<c0_2> retrofitProvider) {
    return new NewsFeedTabItemModule_ProvideCityAPIServiceFactory(module, retrofitProvider);
  }

  public static CityAPIService provideCityAPIService(NewsFeedTabItemModule instance,
      c0_2 retrofit) {
    CityAPIService service = instance.provideCityAPIService(retrofit);
    r_2.n(service);
    return service;
  }
}
