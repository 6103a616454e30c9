/*
 * Creates NewsFeedTelemetry objects tied to a ScreenInfo taken from the stored a_2 at each get()
 * call. create and the public constructor are equivalent ways to build the factory, and
 * newInstance performs the actual construction.
 */
package com.valbeto.libraries.newscommonmodels.telemetry;

import jv.a_2;

import app.ui.base.ScreenInfo;

import injection.d_2;

public final class NewsFeedTelemetry_Factory implements d_2<NewsFeedTelemetry> {
  private final a_2<ScreenInfo> screenInfoProvider;

  public NewsFeedTelemetry_Factory(a_2<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public NewsFeedTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static NewsFeedTelemetry_Factory create(a_2<ScreenInfo> screenInfoProvider) {
    return new NewsFeedTelemetry_Factory(screenInfoProvider);
  }

  public static NewsFeedTelemetry newInstance(ScreenInfo screenInfo) {
    return new NewsFeedTelemetry(screenInfo);
  }
}
