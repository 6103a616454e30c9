/*
 * Bundles everything a story detail view needs: its dates, category, author, header, template
 * components, related stories, activity counts, paywall stats and optional podcast or blog data.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import com.valbeto.libraries.newscommonmodels.feed.dto.StoryItemDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.PaywallStatsData
import app.uicomponents.Component
import java.util.Date

data class NewsDetailData(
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
    val relatedArticles: List<StoryItemDTO>,
    val activityCounts: List<ActivitiesCountsEntity>,
    val prompt: Prompt?,
    val articleLockType: String?,
    val promptExecuted: Boolean,
    val paywallStats: PaywallStatsData?,
    val podcast: Podcast?,
    val blog: Blog?,
    val storyRefreshToken: String?
) {
    /**
     * Declared in the class body, so meta is left out of equals, hashCode, toString and copy, and
     * a copied instance starts again with a default Meta.
     */
    var meta = Meta()
}
