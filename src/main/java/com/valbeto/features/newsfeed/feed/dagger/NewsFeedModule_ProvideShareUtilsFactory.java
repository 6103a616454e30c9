/*
 * Exposes NewsFeedModule.provideShareUtils as a factory whose get() yields a ShareTextKt, with no
 * input besides the module.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import app.share.ShareTextKt;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideShareUtilsFactory implements Factory<ShareTextKt> {
  private final NewsFeedModule module;

  public NewsFeedModule_ProvideShareUtilsFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public ShareTextKt get() {
    return provideShareUtils(module);
  }

  public static NewsFeedModule_ProvideShareUtilsFactory create(NewsFeedModule module) {
    return new NewsFeedModule_ProvideShareUtilsFactory(module);
  }

  /**
   * Each call goes to the module anew, and the reference passed to Preconditions.checkNotNullFromProvides is the one returned.
   */
  public static ShareTextKt provideShareUtils(NewsFeedModule instance) {
    ShareTextKt shareUtils = instance.provideShareUtils();
    Preconditions.checkNotNullFromProvides(shareUtils);
    return shareUtils;
  }
}
