/*
 * Publishes successful next-article lists and merges them into the view model's data. Other
 * results are dropped.
 */
package com.valbeto.features.newsfeed.detail.ui

import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result

internal class NextArticlesCollector(
    private val viewModel: NewsDetailViewModel,
) : FlowCollector<Result<List<DataItem.FeedDataComponent>>> {
    override suspend fun emit(value: Result<List<DataItem.FeedDataComponent>>) {
        if (value is Result.Success) {
            // This is set before mergeData so the merge sees the new list.
            viewModel._nextArticleLiveData.value = value
            viewModel.mergeData()
        }
    }
}
