/*
 * Wraps the module's provideDayEventTelemetry as a Factory of DayEventTracking. It needs only the
 * module, so create() takes no other Provider. Every get() calls the module method again, and this
 * class holds no instance of its own.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import tracking.DayEventTracking;

public final class NewsDetailFeatureModule_ProvideDayEventTelemetryFactory implements Factory<DayEventTracking> {
  private final NewsDetailFeatureModule module;

  public NewsDetailFeatureModule_ProvideDayEventTelemetryFactory(NewsDetailFeatureModule module) {
    this.module = module;
  }

  @Override
  public DayEventTracking get() {
    return provideDayEventTelemetry(module);
  }

  public static NewsDetailFeatureModule_ProvideDayEventTelemetryFactory create(
      NewsDetailFeatureModule module) {
    return new NewsDetailFeatureModule_ProvideDayEventTelemetryFactory(module);
  }

  public static DayEventTracking provideDayEventTelemetry(NewsDetailFeatureModule instance) {
    // A null return fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDayEventTelemetry());
  }
}
