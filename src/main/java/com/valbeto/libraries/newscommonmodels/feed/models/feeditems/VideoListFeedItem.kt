package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import app.date.DisplayDateFormatter
import app.storage.newsfeed.NewsFeedReadStoryData
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a feed item that has video stories.
 */
@Serializable
@SerialName("videoList")
data class VideoListFeedItem(
    override var id: Long,
    override var type: String = FeedItemTypes.VIDEO_LIST.key,
    @SerialName("data")
    val data: VideoStoriesData,
) : FeedItem {
    /**
     * These hooks are empty, so cached time, activity counts and read state never alter this item.
     */
    override suspend fun initCachedTime(dateFormatter: DisplayDateFormatter) {
    }

    override suspend fun updateActivityCount(counts: ActivityCounts) {
    }

    override suspend fun updateReadNewsFeed(newsFeedReadStoryData: NewsFeedReadStoryData) {
    }
}
