/*
 * Exposes the result of the module's providesExtendedScreenInfo as a Factory of
 * ExtendedScreenInfo. The module is the only dependency and is asked again on every get(). The
 * static helper lets a caller that already has the module skip the factory object.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import com.valbeto.features.newsfeed.detail.telemetry.ExtendedScreenInfo;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NewsDetailFeatureModule_ProvidesExtendedScreenInfoFactory implements Factory<ExtendedScreenInfo> {
  private final NewsDetailFeatureModule module;

  public NewsDetailFeatureModule_ProvidesExtendedScreenInfoFactory(
      NewsDetailFeatureModule module) {
    this.module = module;
  }

  @Override
  public ExtendedScreenInfo get() {
    return providesExtendedScreenInfo(module);
  }

  public static NewsDetailFeatureModule_ProvidesExtendedScreenInfoFactory create(
      NewsDetailFeatureModule module) {
    return new NewsDetailFeatureModule_ProvidesExtendedScreenInfoFactory(module);
  }

  public static ExtendedScreenInfo providesExtendedScreenInfo(NewsDetailFeatureModule instance) {
    // Rejects a null ExtendedScreenInfo with NullPointerException before it is injected.
    return Preconditions.checkNotNullFromProvides(instance.providesExtendedScreenInfo());
  }
}
