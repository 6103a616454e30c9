/*
 * Loads banners for the current category by collecting the banner use case's flow into a
 * BannerCollector tied to the same view model.
 */
package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.features.newsfeed.banner.domain.BannerUseCase

class BannerLoader(private val bannerUseCase: BannerUseCase,private val model :NewsFeedViewModel) {
    suspend fun load() {
        // The category id is read once, when load is called, so a later category change needs
        // another load.
        bannerUseCase(model.categoryInfoParcel.catId)
            .collect(BannerCollector(model))
    }
}
