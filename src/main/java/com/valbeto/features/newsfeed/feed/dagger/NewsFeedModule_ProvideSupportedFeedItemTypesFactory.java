/*
 * Supplies the array of FeedItemTypes that NewsFeedModule.provideSupportedFeedItemTypes returns,
 * asking the module again on each get().
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideSupportedFeedItemTypesFactory implements Factory<FeedItemTypes[]> {
  private final NewsFeedModule module;

  public NewsFeedModule_ProvideSupportedFeedItemTypesFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public FeedItemTypes[] get() {
    return provideSupportedFeedItemTypes(module);
  }

  public static NewsFeedModule_ProvideSupportedFeedItemTypesFactory create(NewsFeedModule module) {
    return new NewsFeedModule_ProvideSupportedFeedItemTypesFactory(module);
  }

  /**
   * The array is passed along as received and is not copied here, so a caller that writes into it
   * changes the array the module handed out; its length is not checked at this point.
   */
  public static FeedItemTypes[] provideSupportedFeedItemTypes(NewsFeedModule instance) {
    FeedItemTypes[] types = instance.provideSupportedFeedItemTypes();
    Preconditions.checkNotNullFromProvides(types);
    return types;
  }
}
