/*
 * Defines the contract for repositories that stream parsed feed items for a string parameter, plus
 * a shared default that turns city ids into a header string.
 */
package com.valbeto.libraries.newscommonmodels.grid.data.repository

import androidx.annotation.WorkerThread
import app.network.result.Result
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import kotlinx.coroutines.flow.Flow

interface ISubCatsStoriesRepository {

    @WorkerThread
    fun getAllFeedItems(parameters: String): Flow<Result<List<NewsFeedParsedDataModel>>>

    /**
     * A null list gives null. Otherwise the ids are sorted ascending and joined with ", ", so [12,
     * 3] becomes "3, 12" and an empty list becomes "".
     */
    fun getCitiesHeader(cityIds: List<Long>?): String? {
        return cityIds?.let { ids ->
            ids.sorted().joinToString(", ", "", "")
        }
    }

    companion object {
        val SUPPORTED_ITEM_TYPES = listOf(FeedItemTypes.STORY.key)
    }
}
