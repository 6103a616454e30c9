/*
 * Supplies a Context by asking a NewsFeedWorkerProvideModule instance for it. get and create both
 * route through the static provideContext, using the one module stored at construction.
 */
package com.valbeto.features.newsfeed.work.dagger;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NewsFeedWorkerProvideModule_ProvideContextFactory implements Factory<Context> {
  private final NewsFeedWorkerProvideModule module;

  public NewsFeedWorkerProvideModule_ProvideContextFactory(NewsFeedWorkerProvideModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static NewsFeedWorkerProvideModule_ProvideContextFactory create(
      NewsFeedWorkerProvideModule module) {
    return new NewsFeedWorkerProvideModule_ProvideContextFactory(module);
  }

  /**
   * The module's Context is passed to Preconditions.checkNotNullFromProvides before being returned to
   * the caller.
   */
  public static Context provideContext(NewsFeedWorkerProvideModule instance) {
    Context context = instance.provideContext();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
