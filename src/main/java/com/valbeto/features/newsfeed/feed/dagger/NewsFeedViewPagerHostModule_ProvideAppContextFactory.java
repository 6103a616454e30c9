/*
 * Supplies the Context that NewsFeedViewPagerHostModule.provideAppContext returns, apart from the
 * Context factory for NewsFeedTabItemModule.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedViewPagerHostModule_ProvideAppContextFactory implements Factory<Context> {
  private final NewsFeedViewPagerHostModule module;

  public NewsFeedViewPagerHostModule_ProvideAppContextFactory(NewsFeedViewPagerHostModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static NewsFeedViewPagerHostModule_ProvideAppContextFactory create(
      NewsFeedViewPagerHostModule module) {
    return new NewsFeedViewPagerHostModule_ProvideAppContextFactory(module);
  }

  /**
   * Each call asks the module again; the Context goes through Preconditions.checkNotNullFromProvides, the same reference is
   * returned, and nothing is cached.
   */
  public static Context provideAppContext(NewsFeedViewPagerHostModule instance) {
    Context context = instance.provideAppContext();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
