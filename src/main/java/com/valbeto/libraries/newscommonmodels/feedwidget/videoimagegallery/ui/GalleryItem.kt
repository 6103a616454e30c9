/*
 * Describes one gallery entry: identifiers, share link, template, lock type and timing fields, all
 * nullable, plus a required video summary.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui

import com.valbeto.libraries.newscommonmodels.data.Category
import com.valbeto.libraries.newscommonmodels.detail.data.Header
import java.util.Date

/**
 * Only videoSummary is non-null, so every item carries at least a media url.
 */
data class GalleryItem(
    val storyId: Long?,
    val mediaId: String?,
    val shareUri: String?,
    val templateType: String?,
    val publishTime: Date?,
    val modifiedTime: Date?,
    val videoPublishedTime: Date?,
    val articleLockType: String?,
    val category: Category?,
    val header: Header?,
    val videoSummary: VideoSummaryData
)
