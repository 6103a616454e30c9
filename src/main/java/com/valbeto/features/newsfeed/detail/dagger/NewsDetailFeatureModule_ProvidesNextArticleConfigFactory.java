/*
 * Wraps the module's providesNextArticleConfig as a Factory of NextArticleConfig. It takes only
 * the module, so the config comes entirely from that module instance. Each get() calls the method
 * once more, with no caching.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import com.valbeto.features.newsfeed.detail.NextArticleConfig;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NewsDetailFeatureModule_ProvidesNextArticleConfigFactory implements Factory<NextArticleConfig> {
  private final NewsDetailFeatureModule module;

  public NewsDetailFeatureModule_ProvidesNextArticleConfigFactory(NewsDetailFeatureModule module) {
    this.module = module;
  }

  @Override
  public NextArticleConfig get() {
    return providesNextArticleConfig(module);
  }

  public static NewsDetailFeatureModule_ProvidesNextArticleConfigFactory create(
      NewsDetailFeatureModule module) {
    return new NewsDetailFeatureModule_ProvidesNextArticleConfigFactory(module);
  }

  public static NextArticleConfig providesNextArticleConfig(NewsDetailFeatureModule instance) {
    // A null NextArticleConfig triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesNextArticleConfig());
  }
}
