/*
 * Builds BannerTelemetry from a ScreenInfo. get() reads the a_2 field and passes its value to
 * newInstance, which calls the constructor, and create wraps an a_2 in a new factory. Nothing is
 * cached here, so each get() call yields a new BannerTelemetry.
 */
package com.valbeto.features.newsfeed.banner.utils;

import app.ui.base.ScreenInfo;

import jv.a_2;

import injection.d_2;

public final class BannerTelemetry_Factory implements d_2<BannerTelemetry> {
  private final a_2<ScreenInfo> screenInfoProvider;

  public BannerTelemetry_Factory(a_2<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public BannerTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static BannerTelemetry_Factory create(a_2<ScreenInfo> screenInfoProvider) {
    return new BannerTelemetry_Factory(screenInfoProvider);
  }

  public static BannerTelemetry newInstance(ScreenInfo screenInfo) {
    return new BannerTelemetry(screenInfo);
  }
}
