/*
 * Copies successful social activity counts into the view model's live data. Any other result is
 * ignored.
 */
package com.valbeto.features.newsfeed.detail.ui

import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result

internal class SocialActivityCountCollector(
    private val viewModel: NewsDetailViewModel,
) : FlowCollector<Result<ActivityCounts>> {
    override suspend fun emit(value: Result<ActivityCounts>) {
        // A result that is not a success leaves the last published counts in place.
        if (value is Result.Success) {
            viewModel._newsDetailSocialActivityCountLiveData.value = value.data
        }
    }
}
