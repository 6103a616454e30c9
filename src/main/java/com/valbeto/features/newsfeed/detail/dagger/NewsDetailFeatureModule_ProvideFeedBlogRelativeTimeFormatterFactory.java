/*
 * Supplies a MarathiDateFormatter by calling the module's provideFeedBlogRelativeTimeFormatter
 * with the application Context. The Context Provider is queried on every get(), and nothing is
 * cached between calls. The static helper can be called directly when a Context is already at
 * hand, skipping the Provider.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.device.MarathiDateFormatter;

public final class NewsDetailFeatureModule_ProvideFeedBlogRelativeTimeFormatterFactory implements Factory<MarathiDateFormatter> {
  private final NewsDetailFeatureModule module;

  private final Provider<Context> appContextProvider;

  public NewsDetailFeatureModule_ProvideFeedBlogRelativeTimeFormatterFactory(
      NewsDetailFeatureModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MarathiDateFormatter get() {
    return provideFeedBlogRelativeTimeFormatter(module, appContextProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideFeedBlogRelativeTimeFormatterFactory create(
      NewsDetailFeatureModule module, Provider<Context> appContextProvider) {
    return new NewsDetailFeatureModule_ProvideFeedBlogRelativeTimeFormatterFactory(module, appContextProvider);
  }

  public static MarathiDateFormatter provideFeedBlogRelativeTimeFormatter(
      NewsDetailFeatureModule instance, Context appContext) {
    // Rejects a null formatter with NullPointerException before it reaches the injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedBlogRelativeTimeFormatter(appContext));
  }
}
