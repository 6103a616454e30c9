/*
 * Supplies a DradeLioAPIService by delegating to a method on FeedCategoryModule, given a
 * c0_2 value read from the Provider field. get() passes the stored module and that value to the static
 * provideDradeLioAPIService. That method calls the module, runs Preconditions.checkNotNullFromProvides on the result and
 * returns it, so every path through get() applies the same step.
 */
package com.valbeto.features.newsfeed.categoires.dagger;

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import zx.c0_2;

public final class FeedCategoryModule_ProvideDradeLioAPIServiceFactory implements Factory<DradeLioAPIService> {
  /**
   * The module instance is fixed at construction, unlike the c0_2 value, which is read from its
   * Provider again on each get().
   */
  private final FeedCategoryModule module;

  private final Provider<c0_2> retrofitProvider;

  public FeedCategoryModule_ProvideDradeLioAPIServiceFactory(FeedCategoryModule module,
      Provider<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DradeLioAPIService get() {
    return provideDradeLioAPIService(module, retrofitProvider.get());
  }

  public static FeedCategoryModule_ProvideDradeLioAPIServiceFactory create(
      FeedCategoryModule module, Provider<c0_2> retrofitProvider) {
    return new FeedCategoryModule_ProvideDradeLioAPIServiceFactory(module, retrofitProvider);
  }

  public static DradeLioAPIService provideDradeLioAPIService(FeedCategoryModule instance,
      c0_2 retrofit) {
    DradeLioAPIService service = instance.provideDradeLioAPIService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
