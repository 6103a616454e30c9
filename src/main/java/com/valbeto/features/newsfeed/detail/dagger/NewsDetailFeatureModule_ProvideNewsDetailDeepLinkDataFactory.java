/*
 * Hands out whatever NewsDetailDeepLinkData the module's provideNewsDetailDeepLinkData returns,
 * and takes no other dependency. Each get() calls that method anew; whether the same object comes
 * back depends on the module alone.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NewsDetailFeatureModule_ProvideNewsDetailDeepLinkDataFactory implements Factory<NewsDetailDeepLinkData> {
  private final NewsDetailFeatureModule module;

  public NewsDetailFeatureModule_ProvideNewsDetailDeepLinkDataFactory(
      NewsDetailFeatureModule module) {
    this.module = module;
  }

  @Override
  public NewsDetailDeepLinkData get() {
    return provideNewsDetailDeepLinkData(module);
  }

  public static NewsDetailFeatureModule_ProvideNewsDetailDeepLinkDataFactory create(
      NewsDetailFeatureModule module) {
    return new NewsDetailFeatureModule_ProvideNewsDetailDeepLinkDataFactory(module);
  }

  public static NewsDetailDeepLinkData provideNewsDetailDeepLinkData(
      NewsDetailFeatureModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so an
    // injected deep link value is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsDetailDeepLinkData());
  }
}
