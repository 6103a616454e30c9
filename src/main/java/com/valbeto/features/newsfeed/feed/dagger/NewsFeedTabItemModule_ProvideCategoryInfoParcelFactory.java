/*
 * Hands out the CategoryInfoParcel that NewsFeedTabItemModule.provideCategoryInfoParcel returns,
 * so whoever calls get() receives the module's value.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedTabItemModule_ProvideCategoryInfoParcelFactory implements Factory<CategoryInfoParcel> {
  private final NewsFeedTabItemModule module;

  public NewsFeedTabItemModule_ProvideCategoryInfoParcelFactory(NewsFeedTabItemModule module) {
    this.module = module;
  }

  @Override
  public CategoryInfoParcel get() {
    return provideCategoryInfoParcel(module);
  }

  public static NewsFeedTabItemModule_ProvideCategoryInfoParcelFactory create(
      NewsFeedTabItemModule module) {
    return new NewsFeedTabItemModule_ProvideCategoryInfoParcelFactory(module);
  }

  /**
   * Called from get() and also usable directly; the parcel is returned as received after Preconditions.checkNotNullFromProvides, so
   * its contents are whatever the module set.
   */
  public static CategoryInfoParcel provideCategoryInfoParcel(NewsFeedTabItemModule instance) {
    CategoryInfoParcel parcel = instance.provideCategoryInfoParcel();
    Preconditions.checkNotNullFromProvides(parcel);
    return parcel;
  }
}
