/*
 * Creates NewsFeedTelemetry objects tied to a ScreenInfo taken from the stored Provider at each get()
 * call. create and the public constructor are equivalent ways to build the factory, and
 * newInstance performs the actual construction.
 */
package com.valbeto.libraries.newscommonmodels.telemetry;

import javax.inject.Provider;

import app.ui.base.ScreenInfo;

import dagger.internal.Factory;

public final class NewsFeedTelemetry_Factory implements Factory<NewsFeedTelemetry> {
  private final Provider<ScreenInfo> screenInfoProvider;

  public NewsFeedTelemetry_Factory(Provider<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public NewsFeedTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static NewsFeedTelemetry_Factory create(Provider<ScreenInfo> screenInfoProvider) {
    return new NewsFeedTelemetry_Factory(screenInfoProvider);
  }

  public static NewsFeedTelemetry newInstance(ScreenInfo screenInfo) {
    return new NewsFeedTelemetry(screenInfo);
  }
}
