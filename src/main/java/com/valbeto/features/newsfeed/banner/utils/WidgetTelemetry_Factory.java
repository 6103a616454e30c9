/*
 * Builds WidgetTelemetry from a ScreenInfo. get() reads the Provider field and passes its value to
 * newInstance, which calls the constructor, and create wraps a Provider in a new factory. Nothing is
 * cached, so each get() yields a new WidgetTelemetry.
 */
package com.valbeto.features.newsfeed.banner.utils;

import app.ui.base.ScreenInfo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WidgetTelemetry_Factory implements Factory<WidgetTelemetry> {
  private final Provider<ScreenInfo> screenInfoProvider;

  public WidgetTelemetry_Factory(Provider<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public WidgetTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static WidgetTelemetry_Factory create(Provider<ScreenInfo> screenInfoProvider) {
    return new WidgetTelemetry_Factory(screenInfoProvider);
  }

  public static WidgetTelemetry newInstance(ScreenInfo screenInfo) {
    return new WidgetTelemetry(screenInfo);
  }
}
