/*
 * Holds mapping extensions that turn database rows and shared models into the feed's UI and domain
 * types. Stored JSON is decoded with one shared lenient Json instance, and decoded feed items are
 * then filled with cached time, activity counts and read state.
 */
package com.valbeto.features.newsfeed.feed.repository

import com.valbeto.features.newsfeed.feed.ui.models.SubCategoryMeta
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import com.valbeto.libraries.appcoredatabase.subcategory.SubCategoryMetaEntity
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemSerializationStrategy
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.SectionHeaderCategoryData
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import app.city.CityNameItem
import app.storage.newsfeed.NewsFeedReadStoryData
import app.storage.newsfeed.SocialCategoryFeed
import app.date.DisplayDateFormatter

/**
 * Shared by both decoders here; ignoreUnknownKeys lets stored JSON carry fields the models lack
 * without failing, and isLenient accepts looser JSON syntax.
 */
private val json =
    kotlinx.serialization.json.Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

internal fun ActivitiesCountsEntity.toActivitiesCount() = ActivityCounts(bookmark)

/**
 * FeedItemSerializationStrategy picks the concrete FeedItem type. Malformed JSON throws from
 * decodeFromString before any field is set.
 */
internal suspend fun SocialCategoryFeed.toNewsFeedParsedDataModel(dateFormatter: DisplayDateFormatter): FeedItem {
    val item =
        json.decodeFromString(
            FeedItemSerializationStrategy,
            newsFeedWithScreenInfo.data,
        )
    item.initCachedTime(dateFormatter)
    // Missing activity counts or read story leave the item's defaults (no counts, unread).
    activitiesCountsEntity?.toActivitiesCount()?.let { item.updateActivityCount(it) }
    newsFeedReadStoryEntity?.toNewsFeedReadStory()?.let { item.updateReadNewsFeed(it) }
    return item
}

internal fun NewsFeedReadStoryEntity.toNewsFeedReadStory() =
    NewsFeedReadStoryData(
        storyId,
        hadRead,
        lastModifiedTimestamp,
    )

/**
 * A null metadata column gives null without parsing. Non-null text that does not fit
 * SubCategoryMeta throws.
 */
internal fun SubCategoryMetaEntity.toSubCategoryMeta(): SubCategoryMeta? =
    metadata?.let {
        json.decodeFromString(SubCategoryMeta.serializer(), it)
    }

/**
 * A city carries no image or meta, so both stay null.
 */
internal fun CityNameItem.toFeedCategory(): FeedCategory = FeedCategory(id, nameEn, displayName, null, null)

/**
 * All five fields, img and meta included, are copied across by name.
 */
internal fun SectionHeaderCategoryData.toFeedCategory(): FeedCategory =
    FeedCategory(
        id = id,
        nameEn = nameEn,
        displayName = displayName,
        imageUrl = img,
        meta = meta,
    )
