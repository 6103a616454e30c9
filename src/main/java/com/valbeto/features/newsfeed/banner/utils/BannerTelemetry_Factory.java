/*
 * Builds BannerTelemetry from a ScreenInfo. get() reads the Provider field and passes its value to
 * newInstance, which calls the constructor, and create wraps a Provider in a new factory. Nothing is
 * cached here, so each get() call yields a new BannerTelemetry.
 */
package com.valbeto.features.newsfeed.banner.utils;

import app.ui.base.ScreenInfo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BannerTelemetry_Factory implements Factory<BannerTelemetry> {
  private final Provider<ScreenInfo> screenInfoProvider;

  public BannerTelemetry_Factory(Provider<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public BannerTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static BannerTelemetry_Factory create(Provider<ScreenInfo> screenInfoProvider) {
    return new BannerTelemetry_Factory(screenInfoProvider);
  }

  public static BannerTelemetry newInstance(ScreenInfo screenInfo) {
    return new BannerTelemetry(screenInfo);
  }
}
