/*
 * Maps a feed item's type key to the kotlinx.serialization serializer of its concrete FeedItem
 * class, in both directions. getDeserializer chooses by the discriminator string read from input,
 * and getSerializer chooses by the type property of an existing item. Both use the keys in
 * FeedItemTypes, so a new item type needs a branch in each method. A key with no branch, including
 * UNKNOWN's "unknown", throws NoWhenBranchMatchedException.
 */
package com.valbeto.libraries.newscommonmodels.feed.models

import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.DividerFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.SectionHeaderFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.SeriesFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.StoryFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoListFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.WebStoryFeedItem
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.models.ImageStoryGalleryFeedItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.models.GalleryFeedItem
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import app.markup.render.SerializerFactory

class FeedComponentSerializerFactory : SerializerFactory<FeedItem> {
    /**
     * Example: the discriminator "videoGallery" (VIDEO_IMAGE_GALLERY.key) yields
     * GalleryFeedItem.serializer(). Matching is exact and case-sensitive, so "VideoGallery"
     * throws. No cast is needed here because DeserializationStrategy is covariant in its type.
     */
    override fun getDeserializer(classDiscriminator: String): DeserializationStrategy<FeedItem> {
        return when (classDiscriminator) {
            FeedItemTypes.STORY.key -> StoryFeedItem.serializer()
            FeedItemTypes.WEB_STORY.key -> WebStoryFeedItem.serializer()
            FeedItemTypes.VIDEO_LIST.key -> VideoListFeedItem.serializer()
            FeedItemTypes.SECTION_HEADER.key -> SectionHeaderFeedItem.serializer()
            FeedItemTypes.GENERIC_CARD.key -> VelsaVexFeedItem.serializer()
            FeedItemTypes.VIDEO_IMAGE_GALLERY.key -> GalleryFeedItem.serializer()
            FeedItemTypes.IMAGE_STORY_GALLERY.key -> ImageStoryGalleryFeedItem.serializer()
            FeedItemTypes.DIVIDER.key -> DividerFeedItem.serializer()
            FeedItemTypes.SERIES.key -> SeriesFeedItem.serializer()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The cast is needed because SerializationStrategy is contravariant, so a concrete item's
     * serializer is not a SerializationStrategy<FeedItem>. The cast is unchecked at run time, so
     * obj.type must name obj's own class for encoding to work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSerializer(obj: FeedItem): SerializationStrategy<FeedItem> {
        return when (obj.type) {
            FeedItemTypes.STORY.key -> StoryFeedItem.serializer()
            FeedItemTypes.WEB_STORY.key -> WebStoryFeedItem.serializer()
            FeedItemTypes.VIDEO_LIST.key -> VideoListFeedItem.serializer()
            FeedItemTypes.SECTION_HEADER.key -> SectionHeaderFeedItem.serializer()
            FeedItemTypes.GENERIC_CARD.key -> VelsaVexFeedItem.serializer()
            FeedItemTypes.VIDEO_IMAGE_GALLERY.key -> GalleryFeedItem.serializer()
            FeedItemTypes.IMAGE_STORY_GALLERY.key -> ImageStoryGalleryFeedItem.serializer()
            FeedItemTypes.DIVIDER.key -> DividerFeedItem.serializer()
            FeedItemTypes.SERIES.key -> SeriesFeedItem.serializer()
            else -> throw NoWhenBranchMatchedException()
        } as SerializationStrategy<FeedItem>
    }
}
