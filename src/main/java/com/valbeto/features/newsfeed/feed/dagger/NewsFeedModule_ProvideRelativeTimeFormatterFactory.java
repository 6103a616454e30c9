/*
 * Supplies a RelativeTimeFormatter that NewsFeedModule builds from a Context taken from
 * appContextProvider.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import app.device.RelativeTimeFormatter;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

public final class NewsFeedModule_ProvideRelativeTimeFormatterFactory implements d_2<RelativeTimeFormatter> {
  private final NewsFeedModule module;

  /**
   * This is read on each get(); the factory keeps only this a_2, never the Context itself, so it
   * holds no Context between calls.
   */
  private final a_2<Context> appContextProvider;

  public NewsFeedModule_ProvideRelativeTimeFormatterFactory(NewsFeedModule module,
      a_2<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RelativeTimeFormatter get() {
    return provideRelativeTimeFormatter(module, appContextProvider.get());
  }

  public static NewsFeedModule_ProvideRelativeTimeFormatterFactory create(NewsFeedModule module,
      a_2<Context> appContextProvider) {
    return new NewsFeedModule_ProvideRelativeTimeFormatterFactory(module, appContextProvider);
  }

  /**
   * This is the entry point for callers that already hold a Context: the module builds the
   * formatter, r_2.n receives it, and the same reference is returned.
   */
  public static RelativeTimeFormatter provideRelativeTimeFormatter(NewsFeedModule instance,
      Context appContext) {
    RelativeTimeFormatter formatter = instance.provideRelativeTimeFormatter(appContext);
    r_2.n(formatter);
    return formatter;
  }
}
