/*
 * Models a section header entry in the news feed as a serializable FeedItem that wraps an id, a
 * type key and SectionHeaderData. It accepts the feed's refresh hooks but leaves the item
 * unchanged.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import app.date.DisplayDateFormatter
import app.storage.newsfeed.NewsFeedReadStoryData
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.SectionHeaderData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding a polymorphic FeedItem, this serial name selects the class, and type falls back to
 * the section header key if the input omits it.
 */
@Serializable
@SerialName("sectionHeader")
data class SectionHeaderFeedItem(
    override var id: Long,
    override var type: String = FeedItemTypes.SECTION_HEADER.key,
    val data: SectionHeaderData,
) : FeedItem {

    // Section headers carry no time, activity or read state to update.
    override suspend fun initCachedTime(displayDateFormatter: DisplayDateFormatter) {}

    override suspend fun updateActivityCount(counts: ActivityCounts) {}

    override suspend fun updateReadNewsFeed(readStoryData: NewsFeedReadStoryData) {}
}
