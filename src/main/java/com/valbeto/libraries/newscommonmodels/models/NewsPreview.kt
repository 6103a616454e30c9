/*
 * Holds the preview data for one story. The id, publish time and header are always present; every
 * other attribute is nullable and may be absent.
 */
package com.valbeto.libraries.newscommonmodels.models

import com.valbeto.libraries.newscommonmodels.detail.data.Podcast
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import java.util.Date

data class NewsPreview(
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
    val activityCounts: ActivityCounts?,
    val podcast: Podcast?,
)
