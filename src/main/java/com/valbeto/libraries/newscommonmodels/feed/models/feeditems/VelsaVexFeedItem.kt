/*
 * Wraps a VelsaVex payload as a serializable FeedItem keyed by id and type, with no cached
 * time, counts or read state to update.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import com.valbeto.libraries.velsavex.model.VelsaVex
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.serialization.Serializable
import app.storage.newsfeed.NewsFeedReadStoryData
import app.date.DisplayDateFormatter

@Serializable
data class VelsaVexFeedItem(
    override val id: Long,
    override val type: String,
    val data: VelsaVex,
) : FeedItem {
    /**
     * Each hook returns Unit without reading its argument, so these calls never alter the card.
     */
    override suspend fun initCachedTime(formatter: DisplayDateFormatter) = Unit
    override suspend fun updateActivityCount(counts: ActivityCounts) = Unit
    override suspend fun updateReadNewsFeed(story: NewsFeedReadStoryData) = Unit
}
