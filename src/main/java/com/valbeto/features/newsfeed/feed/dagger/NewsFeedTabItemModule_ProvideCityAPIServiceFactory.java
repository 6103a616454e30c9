/*
 * Builds a CityAPIService for NewsFeedTabItemModule from a c0_2 supplied through a Provider. get()
 * fetches the c0_2 and hands it, with the module, to the static method, which calls the module and
 * passes the result through Preconditions.checkNotNullFromProvides.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import zx.c0_2;

public final class NewsFeedTabItemModule_ProvideCityAPIServiceFactory implements Factory<CityAPIService> {
  private final NewsFeedTabItemModule module;

  private final Provider<c0_2> retrofitProvider;

  public NewsFeedTabItemModule_ProvideCityAPIServiceFactory(NewsFeedTabItemModule module,
      Provider<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityAPIService get() {
    return provideCityAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedTabItemModule_ProvideCityAPIServiceFactory create(NewsFeedTabItemModule module,
      Provider<c0_2> retrofitProvider) {
    return new NewsFeedTabItemModule_ProvideCityAPIServiceFactory(module, retrofitProvider);
  }

  public static CityAPIService provideCityAPIService(NewsFeedTabItemModule instance,
      c0_2 retrofit) {
    CityAPIService service = instance.provideCityAPIService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
