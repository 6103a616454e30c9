/*
 * Supplies FtueSharedPreferences by asking NewsFeedModule each time get() runs. The static method
 * does the work, so a caller that already holds a module can skip the factory object.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import app.util2.r_2;

import ftue.data.FtueSharedPreferences;

import injection.d_2;

public final class NewsFeedModule_ProvideFtueSharedPreferencesFactory implements d_2<FtueSharedPreferences> {
  private final NewsFeedModule module;

  public NewsFeedModule_ProvideFtueSharedPreferencesFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public FtueSharedPreferences get() {
    return provideFtueSharedPreferences(module);
  }

  public static NewsFeedModule_ProvideFtueSharedPreferencesFactory create(NewsFeedModule module) {
    return new NewsFeedModule_ProvideFtueSharedPreferencesFactory(module);
  }

  public static FtueSharedPreferences provideFtueSharedPreferences(NewsFeedModule instance) {
    FtueSharedPreferences preferences = instance.provideFtueSharedPreferences();
    // The same reference the module returned is handed back after this call; if r_2.n throws, the
    // exception leaves get() and nothing is returned.
    r_2.n(preferences);
    return preferences;
  }
}
