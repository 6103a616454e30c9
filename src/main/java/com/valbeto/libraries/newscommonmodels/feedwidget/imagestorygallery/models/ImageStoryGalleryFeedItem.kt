/*
 * Feed item for an image story gallery widget whose payload is read and written through
 * ImageStoryItemDTOSerializer, not ImageStoryData's generated serializer.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.models

import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.ImageStoryData
import app.date.DisplayDateFormatter
import app.storage.newsfeed.NewsFeedReadStoryData
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The serial name is the value that selects this class when a FeedItem is decoded polymorphically.
 */
@Serializable
@SerialName("imageStoryGallery")
data class ImageStoryGalleryFeedItem(
    override val type: String,
    override val id: Long,
    @Serializable(with = ImageStoryItemDTOSerializer::class) val data: ImageStoryData
) : FeedItem {

    /**
     * This override and the two after it have empty bodies, so dates, activity counts and read
     * state never change this item.
     */
    override suspend fun initCachedTime(formatter: DisplayDateFormatter) {
    }

    override suspend fun updateActivityCount(counts: ActivityCounts) {
    }

    override suspend fun updateReadNewsFeed(readStoryData: NewsFeedReadStoryData) {
    }
}
