/*
 * Turns a Retrofit instance into a NewsDetailApi through the module's provideNewsDetailApiService.
 * The Retrofit comes from its own Provider at each get(), so the Retrofit binding must be
 * resolvable whenever this factory is asked, not when it is built. create() and the constructor
 * only store their two arguments.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailApi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsDetailFeatureModule_ProvideNewsDetailApiServiceFactory implements Factory<NewsDetailApi> {
  private final NewsDetailFeatureModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsDetailFeatureModule_ProvideNewsDetailApiServiceFactory(NewsDetailFeatureModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsDetailApi get() {
    return provideNewsDetailApiService(module, retrofitProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideNewsDetailApiServiceFactory create(
      NewsDetailFeatureModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsDetailFeatureModule_ProvideNewsDetailApiServiceFactory(module, retrofitProvider);
  }

  public static NewsDetailApi provideNewsDetailApiService(NewsDetailFeatureModule instance,
      Retrofit retrofit) {
    // A null NewsDetailApi from the module fails fast here with NullPointerException, rather than
    // at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsDetailApiService(retrofit));
  }
}
