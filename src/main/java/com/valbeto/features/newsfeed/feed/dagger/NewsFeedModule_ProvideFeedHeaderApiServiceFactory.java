/*
 * Builds a FeedHeaderApiService on request by handing a Retrofit taken from an a_2 to
 * NewsFeedModule.provideFeedHeaderApiService. get() resolves the Retrofit first and then delegates to
 * the static method, which calls the module and passes the result through r_2.n before returning
 * it.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderApiService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import retrofit2.Retrofit;

public final class NewsFeedModule_ProvideFeedHeaderApiServiceFactory implements d_2<FeedHeaderApiService> {
  private final NewsFeedModule module;

  /**
   * This is read on every get() and its value is never stored, so three get() calls make three
   * retrofitProvider.get() calls and three module calls.
   */
  private final a_2<Retrofit> retrofitProvider;

  public NewsFeedModule_ProvideFeedHeaderApiServiceFactory(NewsFeedModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedHeaderApiService get() {
    return provideFeedHeaderApiService(module, retrofitProvider.get());
  }

  public static NewsFeedModule_ProvideFeedHeaderApiServiceFactory create(NewsFeedModule module,
      a_2<Retrofit> retrofitProvider) {
    return new NewsFeedModule_ProvideFeedHeaderApiServiceFactory(module, retrofitProvider);
  }

  public static FeedHeaderApiService provideFeedHeaderApiService(NewsFeedModule instance,
      Retrofit retrofit) {
    FeedHeaderApiService service = instance.provideFeedHeaderApiService(retrofit);
    r_2.n(service);
    return service;
  }
}
