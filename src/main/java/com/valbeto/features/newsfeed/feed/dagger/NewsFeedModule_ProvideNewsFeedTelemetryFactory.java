/*
 * Builds NewsFeedTelemetry from a ScreenInfo that it obtains from screenInfoProvider at each get()
 * and passes to NewsFeedModule.provideNewsFeedTelemetry. The static method calls the module and
 * runs the result through Preconditions.checkNotNullFromProvides before returning it.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry;

import app.ui.base.ScreenInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideNewsFeedTelemetryFactory implements Factory<NewsFeedTelemetry> {
  private final NewsFeedModule module;

  /**
   * This is queried once per get(), so two get() calls ask it twice, and the resulting telemetry
   * objects share one ScreenInfo only if this Provider returns the same one.
   */
  private final Provider<ScreenInfo> screenInfoProvider;

  public NewsFeedModule_ProvideNewsFeedTelemetryFactory(NewsFeedModule module,
      Provider<ScreenInfo> screenInfoProvider) {
    this.module = module;
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public NewsFeedTelemetry get() {
    return provideNewsFeedTelemetry(module, screenInfoProvider.get());
  }

  public static NewsFeedModule_ProvideNewsFeedTelemetryFactory create(NewsFeedModule module,
      Provider<ScreenInfo> screenInfoProvider) {
    return new NewsFeedModule_ProvideNewsFeedTelemetryFactory(module, screenInfoProvider);
  }

  public static NewsFeedTelemetry provideNewsFeedTelemetry(NewsFeedModule instance,
      ScreenInfo screenInfo) {
    NewsFeedTelemetry telemetry = instance.provideNewsFeedTelemetry(screenInfo);
    Preconditions.checkNotNullFromProvides(telemetry);
    return telemetry;
  }
}
