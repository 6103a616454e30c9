/*
 * Builds a CityAPIService for NewsFeedTabItemModule from a Retrofit supplied through a Provider. get()
 * fetches the Retrofit and hands it, with the module, to the static method, which calls the module and
 * passes the result through Preconditions.checkNotNullFromProvides.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class NewsFeedTabItemModule_ProvideCityAPIServiceFactory implements Factory<CityAPIService> {
  private final NewsFeedTabItemModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsFeedTabItemModule_ProvideCityAPIServiceFactory(NewsFeedTabItemModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityAPIService get() {
    return provideCityAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedTabItemModule_ProvideCityAPIServiceFactory create(NewsFeedTabItemModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsFeedTabItemModule_ProvideCityAPIServiceFactory(module, retrofitProvider);
  }

  public static CityAPIService provideCityAPIService(NewsFeedTabItemModule instance,
      Retrofit retrofit) {
    CityAPIService service = instance.provideCityAPIService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
