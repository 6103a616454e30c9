/*
 * Builds a DradeLioAPIService from a Retrofit held by a Provider, with NewsFeedViewPagerHostModule
 * doing the construction through a static method that also applies Preconditions.checkNotNullFromProvides.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory implements Factory<DradeLioAPIService> {
  private final NewsFeedViewPagerHostModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory(
      NewsFeedViewPagerHostModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DradeLioAPIService get() {
    return provideDradeLioAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory create(
      NewsFeedViewPagerHostModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory(module, retrofitProvider);
  }

  /**
   * This is static so a caller that already holds a module and a Retrofit can skip the factory object;
   * the module's result passes through Preconditions.checkNotNullFromProvides and is returned as the same reference.
   */
  public static DradeLioAPIService provideDradeLioAPIService(
      NewsFeedViewPagerHostModule instance, Retrofit retrofit) {
    DradeLioAPIService service = instance.provideDradeLioAPIService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
