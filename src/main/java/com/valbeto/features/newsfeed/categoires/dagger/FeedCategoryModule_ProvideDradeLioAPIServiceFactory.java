/*
 * Supplies a DradeLioAPIService by delegating to a method on FeedCategoryModule, given a
 * Retrofit value read from the a_2 field. get() passes the stored module and that value to the static
 * provideDradeLioAPIService. That method calls the module, runs r_2.n on the result and
 * returns it, so every path through get() applies the same step.
 */
package com.valbeto.features.newsfeed.categoires.dagger;

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import retrofit2.Retrofit;

public final class FeedCategoryModule_ProvideDradeLioAPIServiceFactory implements d_2<DradeLioAPIService> {
  /**
   * The module instance is fixed at construction, unlike the Retrofit value, which is read from its
   * a_2 again on each get().
   */
  private final FeedCategoryModule module;

  private final a_2<Retrofit> retrofitProvider;

  public FeedCategoryModule_ProvideDradeLioAPIServiceFactory(FeedCategoryModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DradeLioAPIService get() {
    return provideDradeLioAPIService(module, retrofitProvider.get());
  }

  public static FeedCategoryModule_ProvideDradeLioAPIServiceFactory create(
      FeedCategoryModule module, a_2<Retrofit> retrofitProvider) {
    return new FeedCategoryModule_ProvideDradeLioAPIServiceFactory(module, retrofitProvider);
  }

  public static DradeLioAPIService provideDradeLioAPIService(FeedCategoryModule instance,
      Retrofit retrofit) {
    DradeLioAPIService service = instance.provideDradeLioAPIService(retrofit);
    r_2.n(service);
    return service;
  }
}
