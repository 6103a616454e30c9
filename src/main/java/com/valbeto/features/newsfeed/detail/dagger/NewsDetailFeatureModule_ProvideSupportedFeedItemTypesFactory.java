/*
 * Provides an array of FeedItemTypes from the module's provideSupportedFeedItemTypes and needs
 * nothing but the module. This class passes the module's array reference through without copying
 * it.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NewsDetailFeatureModule_ProvideSupportedFeedItemTypesFactory implements Factory<FeedItemTypes[]> {
  private final NewsDetailFeatureModule module;

  public NewsDetailFeatureModule_ProvideSupportedFeedItemTypesFactory(
      NewsDetailFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeedItemTypes[] get() {
    return provideSupportedFeedItemTypes(module);
  }

  public static NewsDetailFeatureModule_ProvideSupportedFeedItemTypesFactory create(
      NewsDetailFeatureModule module) {
    return new NewsDetailFeatureModule_ProvideSupportedFeedItemTypesFactory(module);
  }

  public static FeedItemTypes[] provideSupportedFeedItemTypes(NewsDetailFeatureModule instance) {
    // A null array fails here with NullPointerException; an empty array passes the check.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedFeedItemTypes());
  }
}
