/*
 * Exposes the module's application Context as a Factory. Each get() calls provideAppContext on the
 * stored module, with no arguments and no caching.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NewsDetailFeatureModule_ProvideAppContextFactory implements Factory<Context> {
  private final NewsDetailFeatureModule module;

  public NewsDetailFeatureModule_ProvideAppContextFactory(NewsDetailFeatureModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static NewsDetailFeatureModule_ProvideAppContextFactory create(
      NewsDetailFeatureModule module) {
    return new NewsDetailFeatureModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(NewsDetailFeatureModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
