/*
 * Supplies an FtueSharedPreferences by giving the held module an application Context that is
 * fetched only when get runs. get delegates to the static provideFtueSharedPreferences, which
 * calls the module's own method and passes the result through Preconditions.checkNotNullFromProvides before returning it. create
 * and the constructor only store the two inputs, so nothing is built until get is called.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import ftue.data.FtueSharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedViewPagerHostModule_ProvideFtueSharedPreferencesFactory implements Factory<FtueSharedPreferences> {
  private final NewsFeedViewPagerHostModule module;

  private final Provider<Context> appContextProvider;

  public NewsFeedViewPagerHostModule_ProvideFtueSharedPreferencesFactory(
      NewsFeedViewPagerHostModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FtueSharedPreferences get() {
    // The Context is read from appContextProvider on every call, so each get invokes the module
    // method again rather than reusing an earlier result.
    return provideFtueSharedPreferences(module, appContextProvider.get());
  }

  public static NewsFeedViewPagerHostModule_ProvideFtueSharedPreferencesFactory create(
      NewsFeedViewPagerHostModule module, Provider<Context> appContextProvider) {
    return new NewsFeedViewPagerHostModule_ProvideFtueSharedPreferencesFactory(module, appContextProvider);
  }

  public static FtueSharedPreferences provideFtueSharedPreferences(
      NewsFeedViewPagerHostModule instance, Context appContext) {
    FtueSharedPreferences ftueSharedPreferences = instance.provideFtueSharedPreferences(appContext);
    // checks the value the module provided
    Preconditions.checkNotNullFromProvides(ftueSharedPreferences);
    return ftueSharedPreferences;
  }
}
