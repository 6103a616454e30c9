/*
 * Wraps a video or image gallery widget as a feed item, named videoGallery for polymorphic
 * decoding. Its data field is read and written through GalleryItemDTOSerializer, which builds
 * GalleryData from the DTO form.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.models

import app.date.DisplayDateFormatter
import app.storage.newsfeed.NewsFeedReadStoryData
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.StoryMetaData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.GalleryData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("videoGallery")
data class GalleryFeedItem(
    override val id: Long,
    override val type: String,
    val metadata: StoryMetaData?=null,
    @Serializable(with = GalleryItemDTOSerializer::class)
    val data: GalleryData,
) : FeedItem {
    /**
     * The three FeedItem hooks have empty bodies, so cached time, activity counts and read state
     * leave this item unchanged.
     */
    override suspend fun initCachedTime(formatter: DisplayDateFormatter) {
    }

    override suspend fun updateActivityCount(counts: ActivityCounts) {
    }

    override suspend fun updateReadNewsFeed(storyData: NewsFeedReadStoryData) {
    }
}
