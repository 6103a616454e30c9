/*
 * Builds a FeedHeaderApiService on request by handing a c0_2 taken from an a_2 to
 * NewsFeedModule.provideFeedHeaderApiService. get() resolves the c0_2 first and then delegates to
 * the static method, which calls the module and passes the result through r_2.n before returning
 * it.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderApiService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import zx.c0_2;

public final class NewsFeedModule_ProvideFeedHeaderApiServiceFactory implements d_2<FeedHeaderApiService> {
  private final NewsFeedModule module;

  /**
   * This is read on every get() and its value is never stored, so three get() calls make three
   * retrofitProvider.get() calls and three module calls.
   */
  private final a_2<c0_2> retrofitProvider;

  public NewsFeedModule_ProvideFeedHeaderApiServiceFactory(NewsFeedModule module,
      a_2<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedHeaderApiService get() {
    return provideFeedHeaderApiService(module, retrofitProvider.get());
  }

  public static NewsFeedModule_ProvideFeedHeaderApiServiceFactory create(NewsFeedModule module,
      a_2<c0_2> retrofitProvider) {
    return new NewsFeedModule_ProvideFeedHeaderApiServiceFactory(module, retrofitProvider);
  }

  public static FeedHeaderApiService provideFeedHeaderApiService(NewsFeedModule instance,
      c0_2 retrofit) {
    FeedHeaderApiService service = instance.provideFeedHeaderApiService(retrofit);
    r_2.n(service);
    return service;
  }
}
