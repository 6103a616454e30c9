/*
 * Obtains a NewsFeedAPIService, a type from the feed package, from the news detail module by
 * passing it the Retrofit fetched from its Provider. get() resolves Retrofit first and then calls
 * the static helper. The helper also works on its own when a Retrofit is already in hand. Nothing
 * is cached between calls.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsDetailFeatureModule_ProvideNewsFeedAPIServiceFactory implements Factory<NewsFeedAPIService> {
  private final NewsDetailFeatureModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsDetailFeatureModule_ProvideNewsFeedAPIServiceFactory(NewsDetailFeatureModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsFeedAPIService get() {
    return provideNewsFeedAPIService(module, retrofitProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideNewsFeedAPIServiceFactory create(
      NewsDetailFeatureModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsDetailFeatureModule_ProvideNewsFeedAPIServiceFactory(module, retrofitProvider);
  }

  public static NewsFeedAPIService provideNewsFeedAPIService(NewsDetailFeatureModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsFeedAPIService(retrofit));
  }
}
