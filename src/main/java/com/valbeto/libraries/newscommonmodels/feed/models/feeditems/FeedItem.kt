package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemSerializationStrategy
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.serialization.Serializable
import app.storage.newsfeed.NewsFeedReadStoryData
import app.date.DisplayDateFormatter

/**
 * An interface representing the base structure of a feed item, serialized through
 * [FeedItemSerializationStrategy].
 */
@Serializable(with = FeedItemSerializationStrategy::class)
interface FeedItem {
    /**
     * An identifier for the feed item.
     */
    val id: Long

    /**
     * The type of the feed item.
     */
    val type: String

    /**
     * Initializes the cached time of the feed item.
     */
    suspend fun initCachedTime(
        formatter: DisplayDateFormatter,
    )

    /**
     * Updates the feed item with the given activity counts.
     */
    suspend fun updateActivityCount(
        activityCounts: ActivityCounts,
    )

    /**
     * Updates the feed item with the given read-story data.
     */
    suspend fun updateReadNewsFeed(
        readStoryData: NewsFeedReadStoryData,
    )
}
