/*
 * Builds a FeedbackHelper from the application Context through the module's
 * provideFeedbackHandler. get() first pulls the Context from its Provider, then passes it with the
 * stored module to the static helper. The helper calls the module and null-checks the result. Each
 * call repeats both steps, so this class does not cache the helper.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.feedback2.FeedbackHelper;

import javax.inject.Provider;

public final class NewsDetailFeatureModule_ProvideFeedbackHandlerFactory implements Factory<FeedbackHelper> {
  private final NewsDetailFeatureModule module;

  private final Provider<Context> appContextProvider;

  public NewsDetailFeatureModule_ProvideFeedbackHandlerFactory(NewsDetailFeatureModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FeedbackHelper get() {
    return provideFeedbackHandler(module, appContextProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideFeedbackHandlerFactory create(
      NewsDetailFeatureModule module, Provider<Context> appContextProvider) {
    return new NewsDetailFeatureModule_ProvideFeedbackHandlerFactory(module, appContextProvider);
  }

  public static FeedbackHelper provideFeedbackHandler(NewsDetailFeatureModule instance,
      Context appContext) {
    // NullPointerException is thrown here when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackHandler(appContext));
  }
}
