/*
 * Builds a DradeLioAPIService from a Retrofit held by an a_2, with NewsFeedViewPagerHostModule
 * doing the construction through a static method that also applies r_2.n.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import retrofit2.Retrofit;

public final class NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory implements d_2<DradeLioAPIService> {
  private final NewsFeedViewPagerHostModule module;

  private final a_2<Retrofit> retrofitProvider;

  public NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory(
      NewsFeedViewPagerHostModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DradeLioAPIService get() {
    return provideDradeLioAPIService(module, retrofitProvider.get());
  }

  public static NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory create(
      NewsFeedViewPagerHostModule module, a_2<Retrofit> retrofitProvider) {
    return new NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory(module, retrofitProvider);
  }

  /**
   * This is static so a caller that already holds a module and a Retrofit can skip the factory object;
   * the module's result passes through r_2.n and is returned as the same reference.
   */
  public static DradeLioAPIService provideDradeLioAPIService(
      NewsFeedViewPagerHostModule instance, Retrofit retrofit) {
    DradeLioAPIService service = instance.provideDradeLioAPIService(retrofit);
    r_2.n(service);
    return service;
  }
}
