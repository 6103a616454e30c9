/*
 * Holds the domain model of one news story as shown on its detail screen. The constructor carries
 * the story's identity, times, taxonomy, header, rendered template components and optional media,
 * prompt and paywall data, while a mutable meta field sits outside the constructor.
 */
package com.valbeto.features.newsfeed.detail.domain

import app.uicomponents.Component
import com.valbeto.libraries.newscommonmodels.detail.data.Author
import com.valbeto.libraries.newscommonmodels.detail.data.Blog
import com.valbeto.libraries.newscommonmodels.detail.data.Category
import com.valbeto.libraries.newscommonmodels.detail.data.Header
import com.valbeto.libraries.newscommonmodels.detail.data.Location
import com.valbeto.libraries.newscommonmodels.detail.data.Meta
import com.valbeto.libraries.newscommonmodels.detail.data.Podcast
import com.valbeto.libraries.newscommonmodels.detail.data.Prompt
import com.valbeto.libraries.newscommonmodels.detail.data.VideoSummary
import com.valbeto.libraries.subscriptioncommons.data.repository.PaywallStatsData
import java.util.Date

data class NewsDetail(
    val storyId: Long,
    val templateType: String?,
    val shareUri: String?,
    val publishTime: Date,
    val modifiedTime: Date?,
    val videoPublishedTime: Date?,
    val category: Category?,
    val author: Author?,
    val location: Location?,
    val header: Header,
    val templateContent: List<Component>,
    val videoSummary: VideoSummary?,
    val prompt: Prompt?,
    val articleLockType: String?,
    val promptExecuted: Boolean,
    val paywallStats: PaywallStatsData?,
    val podcast: Podcast?,
    val blog: Blog?,
    val storyRefreshToken: String?,
) {
    val hasBlog: Boolean
        get() = blog != null
    /**
     * Declared in the body, so the data class's generated equals, hashCode, copy and toString
     * ignore it, and a copy starts again with a fresh Meta() unless it is set again.
     */
    var meta: Meta = Meta()
}
