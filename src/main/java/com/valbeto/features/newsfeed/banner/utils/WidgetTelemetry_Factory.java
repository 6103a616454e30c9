/*
 * Builds WidgetTelemetry from a ScreenInfo. get() reads the a_2 field and passes its value to
 * newInstance, which calls the constructor, and create wraps an a_2 in a new factory. Nothing is
 * cached, so each get() yields a new WidgetTelemetry.
 */
package com.valbeto.features.newsfeed.banner.utils;

import app.ui.base.ScreenInfo;

import jv.a_2;

import injection.d_2;

public final class WidgetTelemetry_Factory implements d_2<WidgetTelemetry> {
  private final a_2<ScreenInfo> screenInfoProvider;

  public WidgetTelemetry_Factory(a_2<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public WidgetTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static WidgetTelemetry_Factory create(a_2<ScreenInfo> screenInfoProvider) {
    return new WidgetTelemetry_Factory(screenInfoProvider);
  }

  public static WidgetTelemetry newInstance(ScreenInfo screenInfo) {
    return new WidgetTelemetry(screenInfo);
  }
}
