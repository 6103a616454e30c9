/*
 * Supplies SocialCountsUseCases by calling provideActivitiesCountDelegate on a
 * NewsFeedWorkerProvideModule with a Context taken from a provider. DaggerNewsFeedWorkComponent
 * passes in the Context provider it built from the same module, and wraps this factory in
 * DoubleCheck.provider. get resolves the context and delegates to the static method.
 */
package com.valbeto.features.newsfeed.work.dagger;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.qualelia.SocialCountsUseCases;

import dagger.internal.Preconditions;

public final class NewsFeedWorkerProvideModule_ProvideActivitiesCountDelegateFactory implements Factory<SocialCountsUseCases> {
  private final NewsFeedWorkerProvideModule module;

  private final Provider<Context> contextProvider;

  public NewsFeedWorkerProvideModule_ProvideActivitiesCountDelegateFactory(
      NewsFeedWorkerProvideModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialCountsUseCases get() {
    return provideActivitiesCountDelegate(module, contextProvider.get());
  }

  public static NewsFeedWorkerProvideModule_ProvideActivitiesCountDelegateFactory create(
      NewsFeedWorkerProvideModule module, Provider<Context> contextProvider) {
    return new NewsFeedWorkerProvideModule_ProvideActivitiesCountDelegateFactory(module, contextProvider);
  }

  /**
   * The module's result is passed to Preconditions.checkNotNullFromProvides before being returned.
   * This static form serves both get and any caller that already has a module and a Context.
   */
  public static SocialCountsUseCases provideActivitiesCountDelegate(
      NewsFeedWorkerProvideModule instance, Context context) {
    SocialCountsUseCases socialCountsUseCases = instance.provideActivitiesCountDelegate(context);
    Preconditions.checkNotNullFromProvides(socialCountsUseCases);
    return socialCountsUseCases;
  }
}
