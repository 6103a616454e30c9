/*
 * Supplies the ScreenInfo that NewsFeedModule.provideScreenInfo returns and takes no input besides
 * the module.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import app.ui.base.ScreenInfo;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideScreenInfoFactory implements Factory<ScreenInfo> {
  private final NewsFeedModule module;

  public NewsFeedModule_ProvideScreenInfoFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public ScreenInfo get() {
    return provideScreenInfo(module);
  }

  public static NewsFeedModule_ProvideScreenInfoFactory create(NewsFeedModule module) {
    return new NewsFeedModule_ProvideScreenInfoFactory(module);
  }

  /**
   * Called by get() and usable directly; each call asks the module again, and the value reaches
   * the caller only after Preconditions.checkNotNullFromProvides returns normally.
   */
  public static ScreenInfo provideScreenInfo(NewsFeedModule instance) {
    ScreenInfo screenInfo = instance.provideScreenInfo();
    Preconditions.checkNotNullFromProvides(screenInfo);
    return screenInfo;
  }
}
