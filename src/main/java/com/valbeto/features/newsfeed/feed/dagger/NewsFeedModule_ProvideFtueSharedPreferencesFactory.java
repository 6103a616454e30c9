/*
 * Supplies FtueSharedPreferences by asking NewsFeedModule each time get() runs. The static method
 * does the work, so a caller that already holds a module can skip the factory object.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import dagger.internal.Preconditions;

import ftue.data.FtueSharedPreferences;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideFtueSharedPreferencesFactory implements Factory<FtueSharedPreferences> {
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
    // The same reference the module returned is handed back after this call; if Preconditions.checkNotNullFromProvides throws, the
    // exception leaves get() and nothing is returned.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
