/*
 * Builds NewsFeedTelemetry from a ScreenInfo that it obtains from screenInfoProvider at each get()
 * and passes to NewsFeedModule.provideNewsFeedTelemetry. The static method calls the module and
 * runs the result through r_2.n before returning it.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry;

import app.ui.base.ScreenInfo;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

public final class NewsFeedModule_ProvideNewsFeedTelemetryFactory implements d_2<NewsFeedTelemetry> {
  private final NewsFeedModule module;

  /**
   * This is queried once per get(), so two get() calls ask it twice, and the resulting telemetry
   * objects share one ScreenInfo only if this a_2 returns the same one.
   */
  private final a_2<ScreenInfo> screenInfoProvider;

  public NewsFeedModule_ProvideNewsFeedTelemetryFactory(NewsFeedModule module,
      a_2<ScreenInfo> screenInfoProvider) {
    this.module = module;
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public NewsFeedTelemetry get() {
    return provideNewsFeedTelemetry(module, screenInfoProvider.get());
  }

  public static NewsFeedModule_ProvideNewsFeedTelemetryFactory create(NewsFeedModule module,
      a_2<ScreenInfo> screenInfoProvider) {
    return new NewsFeedModule_ProvideNewsFeedTelemetryFactory(module, screenInfoProvider);
  }

  public static NewsFeedTelemetry provideNewsFeedTelemetry(NewsFeedModule instance,
      ScreenInfo screenInfo) {
    NewsFeedTelemetry telemetry = instance.provideNewsFeedTelemetry(screenInfo);
    r_2.n(telemetry);
    return telemetry;
  }
}
