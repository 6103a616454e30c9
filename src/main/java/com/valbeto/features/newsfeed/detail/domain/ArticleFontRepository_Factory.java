/*
 * Builds ArticleFontRepository from a single ReaderSettings provider. The provider is read on
 * every get() call, and each call constructs a new repository around the value returned.
 */
package com.valbeto.features.newsfeed.detail.domain;

import app.settings2.ReaderSettings;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArticleFontRepository_Factory implements Factory<ArticleFontRepository> {
  private final Provider<ReaderSettings> appThemeSharedPreferencesProvider;

  public ArticleFontRepository_Factory(
      Provider<ReaderSettings> appThemeSharedPreferencesProvider) {
    this.appThemeSharedPreferencesProvider = appThemeSharedPreferencesProvider;
  }

  /**
   * Asks the provider each time, so each repository gets whatever ReaderSettings the provider
   * returns at that moment.
   */
  @Override
  public ArticleFontRepository get() {
    return newInstance(appThemeSharedPreferencesProvider.get());
  }

  public static ArticleFontRepository_Factory create(
      Provider<ReaderSettings> appThemeSharedPreferencesProvider) {
    return new ArticleFontRepository_Factory(appThemeSharedPreferencesProvider);
  }

  /**
   * Wraps the given ReaderSettings in a new repository.
   */
  public static ArticleFontRepository newInstance(
      ReaderSettings appThemeSharedPreferences) {
    return new ArticleFontRepository(appThemeSharedPreferences);
  }
}
