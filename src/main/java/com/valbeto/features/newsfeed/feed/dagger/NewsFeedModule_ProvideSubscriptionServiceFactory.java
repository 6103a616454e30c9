/*
 * Creates a SubscriptionApi by giving NewsFeedModule.provideSubscriptionService the Retrofit held
 * behind retrofitProvider.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import app.subscription.api.SubscriptionApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsFeedModule_ProvideSubscriptionServiceFactory implements Factory<SubscriptionApi> {
  private final NewsFeedModule module;

  /**
   * Constructing the factory or calling create never calls retrofitProvider.get(); the Retrofit is
   * fetched only inside get(), once per call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NewsFeedModule_ProvideSubscriptionServiceFactory(NewsFeedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscriptionService(module, retrofitProvider.get());
  }

  public static NewsFeedModule_ProvideSubscriptionServiceFactory create(NewsFeedModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsFeedModule_ProvideSubscriptionServiceFactory(module, retrofitProvider);
  }

  /**
   * The steps run in order: module call, then Preconditions.checkNotNullFromProvides, then return. An exception from either step
   * leaves the caller with no service.
   */
  public static SubscriptionApi provideSubscriptionService(NewsFeedModule instance,
      Retrofit retrofit) {
    SubscriptionApi service = instance.provideSubscriptionService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
