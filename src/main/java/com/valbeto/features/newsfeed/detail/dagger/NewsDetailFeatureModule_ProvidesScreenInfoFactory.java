/*
 * Exposes the module's providesScreenInfo as a Factory of ScreenInfo. Each get() asks the module
 * again, and this class stores nothing but the module.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.ui.base.ScreenInfo;

public final class NewsDetailFeatureModule_ProvidesScreenInfoFactory implements Factory<ScreenInfo> {
  private final NewsDetailFeatureModule module;

  public NewsDetailFeatureModule_ProvidesScreenInfoFactory(NewsDetailFeatureModule module) {
    this.module = module;
  }

  @Override
  public ScreenInfo get() {
    return providesScreenInfo(module);
  }

  public static NewsDetailFeatureModule_ProvidesScreenInfoFactory create(
      NewsDetailFeatureModule module) {
    return new NewsDetailFeatureModule_ProvidesScreenInfoFactory(module);
  }

  public static ScreenInfo providesScreenInfo(NewsDetailFeatureModule instance) {
    // checkNotNullFromProvides throws NullPointerException on null, so an injected ScreenInfo is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.providesScreenInfo());
  }
}
