/*
 * Holds one parsed feed story for display. The constructor carries the story's fixed data, while
 * the mutable fields (activity counts, read flag, cached date text, section name, free tag) can be
 * set or changed after parsing. Call initCachedTime before reading cacheFormattedModifiedTime, or
 * it stays null.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.newscommonmodels.detail.data.Header
import com.valbeto.libraries.newscommonmodels.detail.data.Podcast
import app.date.DisplayDateFormatter
import java.util.Date

data class NewsFeedParsedDataModel(
    val storyId: Long,
    val priority: Int?,
    val templateType: String?,
    val categoryId: String?,
    val categoryName: String?,
    val categoryDisplayName: String?,
    val categoryImg: String?,
    val categoryColor: HexColor?,
    val shareUri: String?,
    val publishTime: Date,
    val modifiedTime: Date?,
    val videoPublishedTime: Date?,
    val header: Header,
    val isShowLocalCatLink: Boolean,
    var activityCounts: ActivityCounts? = null,
    val articleLockType: String?,
    var hadRead: Boolean = false,
    val shouldShowDate: Boolean = false,
    val webStoryAction: WebStoryAction? = null,
    val podcast: Podcast? = null,
    val blog: FeedBlog? = null,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * with it null again.
     */
    var cacheFormattedModifiedTime: String? = null
    var sectionCatName: String? = null
    /**
     * Exact, case-sensitive match, so null or "free" gives false; copy() recomputes it from
     * articleLockType, dropping any later change.
     */
    var showFreeTag = articleLockType == "FREE"

    // Formats the modified time once and keeps it; stays null when there is no modified time.
    suspend fun initCachedTime(formatter: DisplayDateFormatter) {
        cacheFormattedModifiedTime = modifiedTime?.let { formatter.format(it) }
    }
}
