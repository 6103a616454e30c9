/*
 * Builds a CityAPIService for NewsFeedTabItemModule from a Retrofit supplied through an a_2. get()
 * fetches the Retrofit and hands it, with the module, to the static method, which calls the module and
 * passes the result through r_2.n.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import retrofit2.Retrofit;

public final class NewsFeedTabItemModule_ProvideCityAPIServiceFactory implements d_2<CityAPIService> {
  private final NewsFeedTabItemModule module;

  private final a_2<Retrofit> retrofitProvider;

  public NewsFeedTabItemModule_ProvideCityAPIServiceFactory(NewsFeedTabItemModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityAPIService get() {
    return provideCityAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedTabItemModule_ProvideCityAPIServiceFactory create(NewsFeedTabItemModule module,
      a_2<Retrofit> retrofitProvider) {
    return new NewsFeedTabItemModule_ProvideCityAPIServiceFactory(module, retrofitProvider);
  }

  public static CityAPIService provideCityAPIService(NewsFeedTabItemModule instance,
      Retrofit retrofit) {
    CityAPIService service = instance.provideCityAPIService(retrofit);
    r_2.n(service);
    return service;
  }
}
