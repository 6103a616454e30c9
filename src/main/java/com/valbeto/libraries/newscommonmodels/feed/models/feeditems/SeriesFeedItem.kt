/*
 * Models a series widget entry in the news feed as a serializable FeedItem holding an id, a type
 * key and WidgetData. Its refresh hooks do nothing, so feed-wide update passes can include it.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import app.date.DisplayDateFormatter
import app.storage.newsfeed.NewsFeedReadStoryData
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded under the series serial name; unlike the section header, id and type are read-only vals.
 */
@Serializable
@SerialName("series")
data class SeriesFeedItem(
    override val type: String = FeedItemTypes.SERIES.key,
    override val id: Long,
    val data: WidgetData,
) : FeedItem {

    // Series items carry no time, activity or read state to update.
    override suspend fun initCachedTime(displayDateFormatter: DisplayDateFormatter) {}

    override suspend fun updateActivityCount(counts: ActivityCounts) {}

    override suspend fun updateReadNewsFeed(readStoryData: NewsFeedReadStoryData) {}
}
