/*
 * Supplies a String from NewsFeedViewPagerHostModule.provideCatTopNewsIconUrl, returned straight
 * from the module on each get().
 */
package com.valbeto.features.newsfeed.feed.dagger;

import dagger.internal.Factory;

public final class NewsFeedViewPagerHostModule_ProvideCatTopNewsIconUrlFactory implements Factory<String> {
  private final NewsFeedViewPagerHostModule module;

  public NewsFeedViewPagerHostModule_ProvideCatTopNewsIconUrlFactory(
      NewsFeedViewPagerHostModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCatTopNewsIconUrl(module);
  }

  public static NewsFeedViewPagerHostModule_ProvideCatTopNewsIconUrlFactory create(
      NewsFeedViewPagerHostModule module) {
    return new NewsFeedViewPagerHostModule_ProvideCatTopNewsIconUrlFactory(module);
  }

  /**
   * Unlike the other factories here, no checkNotNullFromProvides step follows the module call, so whatever the module
   * returns, null included, goes straight to the caller.
   */
  public static String provideCatTopNewsIconUrl(NewsFeedViewPagerHostModule instance) {
    return instance.provideCatTopNewsIconUrl();
  }
}
