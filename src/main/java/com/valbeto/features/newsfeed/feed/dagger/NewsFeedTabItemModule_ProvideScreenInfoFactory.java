/*
 * Supplies the ScreenInfo from NewsFeedTabItemModule; it asks a different module than
 * NewsFeedModule_ProvideScreenInfoFactory does, so the two factories need not return the same
 * value.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import app.ui.base.ScreenInfo;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedTabItemModule_ProvideScreenInfoFactory implements Factory<ScreenInfo> {
  private final NewsFeedTabItemModule module;

  public NewsFeedTabItemModule_ProvideScreenInfoFactory(NewsFeedTabItemModule module) {
    this.module = module;
  }

  @Override
  public ScreenInfo get() {
    return provideScreenInfo(module);
  }

  public static NewsFeedTabItemModule_ProvideScreenInfoFactory create(NewsFeedTabItemModule module) {
    return new NewsFeedTabItemModule_ProvideScreenInfoFactory(module);
  }

  /**
   * Asks the module on each call and returns its value unchanged after Preconditions.checkNotNullFromProvides.
   */
  public static ScreenInfo provideScreenInfo(NewsFeedTabItemModule instance) {
    ScreenInfo screenInfo = instance.provideScreenInfo();
    Preconditions.checkNotNullFromProvides(screenInfo);
    return screenInfo;
  }
}
