/*
 * Produces a NewsFeedAPIService from the Retrofit an a_2 supplies, leaving construction to
 * NewsFeedModule.provideNewsFeedAPIService.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import retrofit2.Retrofit;

public final class NewsFeedModule_ProvideNewsFeedAPIServiceFactory implements d_2<NewsFeedAPIService> {
  private final NewsFeedModule module;

  private final a_2<Retrofit> retrofitProvider;

  public NewsFeedModule_ProvideNewsFeedAPIServiceFactory(NewsFeedModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsFeedAPIService get() {
    // The Retrofit is fetched before the module is called, on every call; if retrofitProvider.get()
    // throws, the module method never runs.
    return provideNewsFeedAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedModule_ProvideNewsFeedAPIServiceFactory create(NewsFeedModule module,
      a_2<Retrofit> retrofitProvider) {
    return new NewsFeedModule_ProvideNewsFeedAPIServiceFactory(module, retrofitProvider);
  }

  /**
   * Takes an already resolved Retrofit, so a caller that holds one can build the service without a
   * factory instance; the module's result goes through r_2.n and is returned as the same
   * reference.
   */
  public static NewsFeedAPIService provideNewsFeedAPIService(NewsFeedModule instance,
      Retrofit retrofit) {
    NewsFeedAPIService service = instance.provideNewsFeedAPIService(retrofit);
    r_2.n(service);
    return service;
  }
}
