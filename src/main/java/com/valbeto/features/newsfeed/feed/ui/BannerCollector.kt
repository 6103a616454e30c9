/*
 * Takes banner results from a flow and stores each banner it can unwrap in the view model's banner
 * LiveData.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.network.result.Result
import app.update.unwrap
import com.valbeto.features.newsfeed.banner.domain.Banner
import kotlinx.coroutines.flow.FlowCollector

class BannerCollector(private val model: NewsFeedViewModel): FlowCollector<Result<Banner>>{
    override suspend fun emit(value: Result<Banner>) {
        // When unwrap yields null, nothing is written, so the LiveData keeps the last banner it
        // had.
        value.unwrap()?.let {
            model._bannerLiveData.value = it
        }
    }
}
