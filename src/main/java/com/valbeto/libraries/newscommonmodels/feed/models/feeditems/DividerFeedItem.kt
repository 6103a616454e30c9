/*
 * Carries a Divider payload as a serializable FeedItem; each FeedItem update hook does nothing.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.serialization.Serializable
import app.date.DisplayDateFormatter
import app.storage.newsfeed.NewsFeedReadStoryData

@Serializable
data class DividerFeedItem(
    override val id: Long,
    override val type: String,
    val data: Divider
) : FeedItem {
    /**
     * All three hooks return Unit at once, so calling them in any order leaves the item unchanged.
     */
    override suspend fun initCachedTime(formatter: DisplayDateFormatter) = Unit
    override suspend fun updateActivityCount(counts: ActivityCounts) = Unit
    override suspend fun updateReadNewsFeed(story: NewsFeedReadStoryData) = Unit
}
