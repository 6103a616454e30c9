/*
 * Supplies a SubscriptionApi built by the module's provideSubscriptionService from a Retrofit
 * obtained through its Provider. get() resolves Retrofit, then passes it with the stored module to
 * the static helper. The factory keeps no state beyond those two references, so repeated get()
 * calls repeat the whole chain.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.subscription.api.SubscriptionApi;

public final class NewsDetailFeatureModule_ProvideSubscriptionServiceFactory implements Factory<SubscriptionApi> {
  private final NewsDetailFeatureModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsDetailFeatureModule_ProvideSubscriptionServiceFactory(NewsDetailFeatureModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscriptionService(module, retrofitProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideSubscriptionServiceFactory create(
      NewsDetailFeatureModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsDetailFeatureModule_ProvideSubscriptionServiceFactory(module, retrofitProvider);
  }

  public static SubscriptionApi provideSubscriptionService(NewsDetailFeatureModule instance,
      Retrofit retrofit) {
    // The null check runs on the module's return value, so a null service fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionService(retrofit));
  }
}
