/*
 * Supplies the ScreenInfo from NewsFeedTabItemModule; it asks a different module than
 * NewsFeedModule_ProvideScreenInfoFactory does, so the two factories need not return the same
 * value.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import app.ui.base.ScreenInfo;

import app.util2.r_2;

import injection.d_2;

public final class NewsFeedTabItemModule_ProvideScreenInfoFactory implements d_2<ScreenInfo> {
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
   * Asks the module on each call and returns its value unchanged after r_2.n.
   */
  public static ScreenInfo provideScreenInfo(NewsFeedTabItemModule instance) {
    ScreenInfo screenInfo = instance.provideScreenInfo();
    r_2.n(screenInfo);
    return screenInfo;
  }
}
