/*
 * Builds a DradeLioAPIService from a c0_2 held by a Provider, with NewsFeedViewPagerHostModule
 * doing the construction through a static method that also applies Preconditions.checkNotNullFromProvides.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import zx.c0_2;

public final class NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory implements Factory<DradeLioAPIService> {
  private final NewsFeedViewPagerHostModule module;

  private final Provider<c0_2> retrofitProvider;

  public NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory(
      NewsFeedViewPagerHostModule module, Provider<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DradeLioAPIService get() {
    return provideDradeLioAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory create(
      NewsFeedViewPagerHostModule module, Provider<c0_2> retrofitProvider) {
    return new NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory(module, retrofitProvider);
  }

  /**
   * This is static so a caller that already holds a module and a c0_2 can skip the factory object;
   * the module's result passes through Preconditions.checkNotNullFromProvides and is returned as the same reference.
   */
  public static DradeLioAPIService provideDradeLioAPIService(
      NewsFeedViewPagerHostModule instance, c0_2 retrofit) {
    DradeLioAPIService service = instance.provideDradeLioAPIService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
