/*
 * Builds a FeedHeaderApiService on request by handing a Retrofit taken from a Provider to
 * NewsFeedModule.provideFeedHeaderApiService. get() resolves the Retrofit first and then delegates to
 * the static method, which calls the module and passes the result through Preconditions.checkNotNullFromProvides before returning
 * it.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class NewsFeedModule_ProvideFeedHeaderApiServiceFactory implements Factory<FeedHeaderApiService> {
  private final NewsFeedModule module;

  /**
   * This is read on every get() and its value is never stored, so three get() calls make three
   * retrofitProvider.get() calls and three module calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NewsFeedModule_ProvideFeedHeaderApiServiceFactory(NewsFeedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedHeaderApiService get() {
    return provideFeedHeaderApiService(module, retrofitProvider.get());
  }

  public static NewsFeedModule_ProvideFeedHeaderApiServiceFactory create(NewsFeedModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsFeedModule_ProvideFeedHeaderApiServiceFactory(module, retrofitProvider);
  }

  public static FeedHeaderApiService provideFeedHeaderApiService(NewsFeedModule instance,
      Retrofit retrofit) {
    FeedHeaderApiService service = instance.provideFeedHeaderApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
