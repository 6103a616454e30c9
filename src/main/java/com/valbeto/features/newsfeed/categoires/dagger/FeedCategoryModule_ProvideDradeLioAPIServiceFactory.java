/*
 * Supplies a DradeLioAPIService by delegating to a method on FeedCategoryModule, given a
 * Retrofit value read from the Provider field. get() passes the stored module and that value to the static
 * provideDradeLioAPIService. That method calls the module, runs Preconditions.checkNotNullFromProvides on the result and
 * returns it, so every path through get() applies the same step.
 */
package com.valbeto.features.newsfeed.categoires.dagger;

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class FeedCategoryModule_ProvideDradeLioAPIServiceFactory implements Factory<DradeLioAPIService> {
  /**
   * The module instance is fixed at construction, unlike the Retrofit value, which is read from its
   * Provider again on each get().
   */
  private final FeedCategoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FeedCategoryModule_ProvideDradeLioAPIServiceFactory(FeedCategoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DradeLioAPIService get() {
    return provideDradeLioAPIService(module, retrofitProvider.get());
  }

  public static FeedCategoryModule_ProvideDradeLioAPIServiceFactory create(
      FeedCategoryModule module, Provider<Retrofit> retrofitProvider) {
    return new FeedCategoryModule_ProvideDradeLioAPIServiceFactory(module, retrofitProvider);
  }

  public static DradeLioAPIService provideDradeLioAPIService(FeedCategoryModule instance,
      Retrofit retrofit) {
    DradeLioAPIService service = instance.provideDradeLioAPIService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
