/*
 * Produces a NewsFeedAPIService from the c0_2 a Provider supplies, leaving construction to
 * NewsFeedModule.provideNewsFeedAPIService.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import zx.c0_2;

public final class NewsFeedModule_ProvideNewsFeedAPIServiceFactory implements Factory<NewsFeedAPIService> {
  private final NewsFeedModule module;

  private final Provider<c0_2> retrofitProvider;

  public NewsFeedModule_ProvideNewsFeedAPIServiceFactory(NewsFeedModule module,
      Provider<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsFeedAPIService get() {
    // The c0_2 is fetched before the module is called, on every call; if retrofitProvider.get()
    // throws, the module method never runs.
    return provideNewsFeedAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedModule_ProvideNewsFeedAPIServiceFactory create(NewsFeedModule module,
      Provider<c0_2> retrofitProvider) {
    return new NewsFeedModule_ProvideNewsFeedAPIServiceFactory(module, retrofitProvider);
  }

  /**
   * Takes an already resolved c0_2, so a caller that holds one can build the service without a
   * factory instance; the module's result goes through Preconditions.checkNotNullFromProvides and is returned as the same
   * reference.
   */
  public static NewsFeedAPIService provideNewsFeedAPIService(NewsFeedModule instance,
      c0_2 retrofit) {
    NewsFeedAPIService service = instance.provideNewsFeedAPIService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
