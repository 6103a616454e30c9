/*
 * Holds one story entry of a news feed as decoded by kotlinx.serialization, with its dates read
 * through DateSerializer and the "showDate" key mapped to shouldShowDate. Alongside the decoded
 * fields it keeps a display string for modifiedTime that stays null until initCachedTime is called
 * with a formatter.
 */
package com.valbeto.libraries.newscommonmodels.feed.dto

import app.date.DisplayDateFormatter
import app.serialization.date.DateSerializer
import com.valbeto.libraries.newscommonmodels.data.Category
import com.valbeto.libraries.newscommonmodels.detail.data.Header
import com.valbeto.libraries.newscommonmodels.detail.data.Podcast
import com.valbeto.libraries.newscommonmodels.feed.ui.model.FeedBlog
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Fields with defaults may be missing from the input, but storyId, header and publishTime have
 * none, so decoding fails without them. The cached string is declared in the body, so equals,
 * hashCode and copy ignore it, and a copy starts with it null.
 */
@Serializable
data class StoryItemDTO(
    val storyId: Long,
    val priority: Int? = -1,
    val templateType: String? = null,
    val category: Category? = null,
    val header: Header,
    val shareUri: String? = null,
    val isShowLocalCatLink: Boolean = false,
    val sectionCatName: String? = null,
    @Serializable(with = DateSerializer::class) val publishTime: Date,
    @Serializable(with = DateSerializer::class) val modifiedTime: Date? = null,
    @Serializable(with = DateSerializer::class) val videoPublishedTime: Date? = null,
    val articleLockType: String? = null,
    @SerialName("showDate") val shouldShowDate: Boolean = false,
    val webStoryAction: WebStoryActionDTO? = null,
    val podcast: Podcast? = null,
    val blog: FeedBlog? = null,
) {

    // Formatted modifiedTime, filled by initCachedTime; null when there is no modifiedTime.
    var cacheFormattedModifiedTime: String? = null

    /**
     * Must run before cacheFormattedModifiedTime is read. Each call overwrites the cached value,
     * and a null modifiedTime resets it to null.
     */
    suspend fun initCachedTime(formatter: DisplayDateFormatter) {
        cacheFormattedModifiedTime = modifiedTime?.let { formatter.format(it) }
    }

}
