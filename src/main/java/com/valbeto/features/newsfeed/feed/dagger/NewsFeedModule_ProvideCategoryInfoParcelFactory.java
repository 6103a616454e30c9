/*
 * Supplies CategoryInfoParcel from NewsFeedModule alone, calling provideCategoryInfoParcel on
 * every get() and passing the result through Preconditions.checkNotNullFromProvides. DaggerNewsFeedTabItemComponent does not use
 * this factory; its category parcel comes from
 * NewsFeedTabItemModule_ProvideCategoryInfoParcelFactory instead.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideCategoryInfoParcelFactory implements Factory<CategoryInfoParcel> {
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideCategoryInfoParcelFactory(NewsFeedModule newsFeedModule) {
        this.module = newsFeedModule;
    }

    public static NewsFeedModule_ProvideCategoryInfoParcelFactory create(NewsFeedModule newsFeedModule) {
        return new NewsFeedModule_ProvideCategoryInfoParcelFactory(newsFeedModule);
    }

    public static CategoryInfoParcel provideCategoryInfoParcel(NewsFeedModule newsFeedModule) {
        CategoryInfoParcel parcel = newsFeedModule.provideCategoryInfoParcel();
        Preconditions.checkNotNullFromProvides(parcel);
        return parcel;
    }

    @Override
    public CategoryInfoParcel get() {
        return provideCategoryInfoParcel(this.module);
    }
}
