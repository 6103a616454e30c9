/*
 * Supplies a RelativeTimeFormatter that NewsFeedModule builds from a Context taken from
 * appContextProvider.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import app.device.RelativeTimeFormatter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideRelativeTimeFormatterFactory implements Factory<RelativeTimeFormatter> {
  private final NewsFeedModule module;

  /**
   * This is read on each get(); the factory keeps only this Provider, never the Context itself, so it
   * holds no Context between calls.
   */
  private final Provider<Context> appContextProvider;

  public NewsFeedModule_ProvideRelativeTimeFormatterFactory(NewsFeedModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RelativeTimeFormatter get() {
    return provideRelativeTimeFormatter(module, appContextProvider.get());
  }

  public static NewsFeedModule_ProvideRelativeTimeFormatterFactory create(NewsFeedModule module,
      Provider<Context> appContextProvider) {
    return new NewsFeedModule_ProvideRelativeTimeFormatterFactory(module, appContextProvider);
  }

  /**
   * This is the entry point for callers that already hold a Context: the module builds the
   * formatter, Preconditions.checkNotNullFromProvides receives it, and the same reference is returned.
   */
  public static RelativeTimeFormatter provideRelativeTimeFormatter(NewsFeedModule instance,
      Context appContext) {
    RelativeTimeFormatter formatter = instance.provideRelativeTimeFormatter(appContext);
    Preconditions.checkNotNullFromProvides(formatter);
    return formatter;
  }
}
