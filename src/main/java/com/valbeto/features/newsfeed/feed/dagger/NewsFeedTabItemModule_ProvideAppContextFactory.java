/*
 * Supplies a Context from NewsFeedTabItemModule.provideAppContext, calling the module anew on each
 * get().
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedTabItemModule_ProvideAppContextFactory implements Factory<Context> {
  private final NewsFeedTabItemModule module;

  public NewsFeedTabItemModule_ProvideAppContextFactory(NewsFeedTabItemModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static NewsFeedTabItemModule_ProvideAppContextFactory create(
      NewsFeedTabItemModule module) {
    return new NewsFeedTabItemModule_ProvideAppContextFactory(module);
  }

  /**
   * The module's Context goes through Preconditions.checkNotNullFromProvides and is returned as the same reference; this factory
   * adds no wrapping or caching of its own.
   */
  public static Context provideAppContext(NewsFeedTabItemModule instance) {
    Context context = instance.provideAppContext();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
