/*
 * Appends the items of the next article to the current article's UI list, so both can scroll as
 * one feed. A title row is inserted only when the current list does not already end in a feed
 * card. Repeated feed cards for the same story are then dropped.
 */
package com.valbeto.features.newsfeed.detail.domain

import app.domain.usecase.SuspendUseCase
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.features.newsfeed.detail.ui.NewsDetailUiData
import kotlinx.coroutines.CoroutineDispatcher

class NextArticleMergeUseCase(
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<NextArticleMergeUseCase.Params, NewsDetailUiData>(dispatcher) {
    data class Params(
        val newsDetailUiData: NewsDetailUiData,
        val nextArticleDataItems: List<DataItem>?,
    )

    override suspend fun execute(parameters: Params): NewsDetailUiData {
        /**
         * If either side is empty there is nothing to join, so the input comes back untouched.
         */
        if(parameters.newsDetailUiData.dataItems.isEmpty() || parameters.nextArticleDataItems.isNullOrEmpty()) return parameters.newsDetailUiData

        val mergedList = parameters.newsDetailUiData.dataItems.toMutableList()
        if (mergedList.lastOrNull() !is DataItem.FeedDataComponent) {
            // Shows the current article's category name. If there is no category, the title gets
            // an empty string.
            val nextArticleCategory = parameters.newsDetailUiData.category?.displayName ?: ""
            mergedList.add(DataItem.NextArticleTitleComponent(nextArticleCategory))
        }
        mergedList.addAll(parameters.nextArticleDataItems)
        val distinctList =
            mergedList.filterDuplicateFeedDataComponent()
        return parameters.newsDetailUiData.copy(dataItems = distinctList)
    }

    /**
     * Keeps the first feed card for each storyId and every non-feed item. For example, feed cards
     * with ids 7, 9, 7 become 7, 9, and the title row stays in place.
     */
    private fun List<DataItem>.filterDuplicateFeedDataComponent(): List<DataItem> {
        val seenFormIds = mutableSetOf<Long>()
        return filter { dataItem ->
            if (dataItem is DataItem.FeedDataComponent) {
                val storyId = dataItem.feed.storyId
                if (!seenFormIds.contains(storyId)) {
                    seenFormIds.add(storyId)
                    true
                } else {
                    false // Skip duplicate
                }
            } else {
                true // Keep non-FeedDataComponent items
            }
        }
    }

}
