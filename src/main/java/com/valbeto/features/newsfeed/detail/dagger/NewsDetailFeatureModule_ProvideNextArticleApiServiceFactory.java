/*
 * Supplies a NextArticleApiService by passing the Retrofit from its Provider into the module's
 * provideNextArticleApiService. The Provider is stored at construction but not called, so Retrofit
 * is resolved only once get() runs. Every get() resolves Retrofit and calls the module again, and
 * returns whatever that pair yields.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleApiService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsDetailFeatureModule_ProvideNextArticleApiServiceFactory implements Factory<NextArticleApiService> {
  private final NewsDetailFeatureModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsDetailFeatureModule_ProvideNextArticleApiServiceFactory(
      NewsDetailFeatureModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NextArticleApiService get() {
    return provideNextArticleApiService(module, retrofitProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideNextArticleApiServiceFactory create(
      NewsDetailFeatureModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsDetailFeatureModule_ProvideNextArticleApiServiceFactory(module, retrofitProvider);
  }

  public static NextArticleApiService provideNextArticleApiService(
      NewsDetailFeatureModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so callers of get()
    // or of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNextArticleApiService(retrofit));
  }
}
