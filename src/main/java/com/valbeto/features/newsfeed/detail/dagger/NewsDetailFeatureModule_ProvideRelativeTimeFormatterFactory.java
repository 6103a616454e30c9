/*
 * Supplies a RelativeTimeFormatter by giving the application Context to the module's
 * provideRelativeTimeFormatter; the Context is resolved through its Provider on each request. It
 * has the same shape as the MarathiDateFormatter factory but calls a different module method and
 * is declared with a different type.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.device.RelativeTimeFormatter;

public final class NewsDetailFeatureModule_ProvideRelativeTimeFormatterFactory implements Factory<RelativeTimeFormatter> {
  private final NewsDetailFeatureModule module;

  private final Provider<Context> appContextProvider;

  public NewsDetailFeatureModule_ProvideRelativeTimeFormatterFactory(
      NewsDetailFeatureModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RelativeTimeFormatter get() {
    return provideRelativeTimeFormatter(module, appContextProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideRelativeTimeFormatterFactory create(
      NewsDetailFeatureModule module, Provider<Context> appContextProvider) {
    return new NewsDetailFeatureModule_ProvideRelativeTimeFormatterFactory(module, appContextProvider);
  }

  public static RelativeTimeFormatter provideRelativeTimeFormatter(NewsDetailFeatureModule instance,
      Context appContext) {
    // A null formatter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRelativeTimeFormatter(appContext));
  }
}
