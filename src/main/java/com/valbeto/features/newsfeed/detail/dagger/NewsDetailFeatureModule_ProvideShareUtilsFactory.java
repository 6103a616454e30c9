/*
 * Exposes the module's provideShareUtils as a Factory of ShareTextKt. It depends only on the
 * module and calls that method again on every get().
 */
package com.valbeto.features.newsfeed.detail.dagger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.share.ShareTextKt;

public final class NewsDetailFeatureModule_ProvideShareUtilsFactory implements Factory<ShareTextKt> {
  private final NewsDetailFeatureModule module;

  public NewsDetailFeatureModule_ProvideShareUtilsFactory(NewsDetailFeatureModule module) {
    this.module = module;
  }

  @Override
  public ShareTextKt get() {
    return provideShareUtils(module);
  }

  public static NewsDetailFeatureModule_ProvideShareUtilsFactory create(
      NewsDetailFeatureModule module) {
    return new NewsDetailFeatureModule_ProvideShareUtilsFactory(module);
  }

  public static ShareTextKt provideShareUtils(NewsDetailFeatureModule instance) {
    // Throws NullPointerException if the module returns null, so an injected ShareTextKt is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareUtils());
  }
}
