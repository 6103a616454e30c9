/*
 * Supplies a SocialCountsUseCases by asking NewsDetailFeatureModule for one, passing it the
 * application Context. The Context comes from a second Provider and is read on every get() call,
 * not at construction. Each request calls the module method again, and this class keeps no cached
 * result.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.qualelia.SocialCountsUseCases;

public final class NewsDetailFeatureModule_ProvideActivitiesCountDelegateFactory implements Factory<SocialCountsUseCases> {
  private final NewsDetailFeatureModule module;

  private final Provider<Context> appContextProvider;

  public NewsDetailFeatureModule_ProvideActivitiesCountDelegateFactory(
      NewsDetailFeatureModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SocialCountsUseCases get() {
    return provideActivitiesCountDelegate(module, appContextProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideActivitiesCountDelegateFactory create(
      NewsDetailFeatureModule module, Provider<Context> appContextProvider) {
    return new NewsDetailFeatureModule_ProvideActivitiesCountDelegateFactory(module, appContextProvider);
  }

  public static SocialCountsUseCases provideActivitiesCountDelegate(NewsDetailFeatureModule instance,
      Context appContext) {
    // A null from the module method is rejected here with a NullPointerException, so it never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesCountDelegate(appContext));
  }
}
