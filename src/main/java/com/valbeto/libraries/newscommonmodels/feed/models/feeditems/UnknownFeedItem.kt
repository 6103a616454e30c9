/*
 * Serializes under the "unknown" tag as a FeedItem that needs no fields to decode, since id and
 * type both have defaults; every update hook is empty, so the item never changes.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import app.date.DisplayDateFormatter
import app.storage.newsfeed.NewsFeedReadStoryData
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("unknown")
data class UnknownFeedItem(
    override val id: Long = Long.MAX_VALUE,
    override val type: String = FeedItemTypes.UNKNOWN.key,
) : FeedItem {
    override suspend fun initCachedTime(
        dateFormatter: DisplayDateFormatter,
    ) {
    }

    override suspend fun updateActivityCount(counts: ActivityCounts) {
    }

    override suspend fun updateReadNewsFeed(newsFeedReadStoryData: NewsFeedReadStoryData) {
    }
}
