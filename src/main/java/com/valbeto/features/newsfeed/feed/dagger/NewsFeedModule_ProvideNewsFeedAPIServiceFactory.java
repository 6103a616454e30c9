/*
 * Produces a NewsFeedAPIService from the Retrofit a Provider supplies, leaving construction to
 * NewsFeedModule.provideNewsFeedAPIService.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class NewsFeedModule_ProvideNewsFeedAPIServiceFactory implements Factory<NewsFeedAPIService> {
  private final NewsFeedModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsFeedModule_ProvideNewsFeedAPIServiceFactory(NewsFeedModule module,
      Provider<Retrofit> retrofitProvider) {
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
      Provider<Retrofit> retrofitProvider) {
    return new NewsFeedModule_ProvideNewsFeedAPIServiceFactory(module, retrofitProvider);
  }

  /**
   * Takes an already resolved Retrofit, so a caller that holds one can build the service without a
   * factory instance; the module's result goes through Preconditions.checkNotNullFromProvides and is returned as the same
   * reference.
   */
  public static NewsFeedAPIService provideNewsFeedAPIService(NewsFeedModule instance,
      Retrofit retrofit) {
    NewsFeedAPIService service = instance.provideNewsFeedAPIService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
