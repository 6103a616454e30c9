/*
 * Models one video or image gallery entry for decoding with kotlinx.serialization, reading its
 * three timestamps through DateSerializer and reusing the shared Category and Header models.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.dto

import app.serialization.date.DateSerializer
import com.valbeto.libraries.newscommonmodels.data.Category
import com.valbeto.libraries.newscommonmodels.detail.data.Header
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null and may be absent, except videoSummary, which has no default, so a
 * missing key makes decoding fail.
 */
@Serializable
data class GalleryDTO(
    val storyId: Long? = null,
    val mediaId: String? = null,
    val shareUri: String? = null,
    val templateType: String? = null,
    @Serializable(DateSerializer::class)
    val publishTime: Date? = null,
    @Serializable(DateSerializer::class)
    val modifiedTime: Date? = null,
    @Serializable(DateSerializer::class)
    val videoPublishedTime: Date? = null,
    val articleLockType: String? = null,
    val category: Category? = null,
    val header: Header? = null,
    val videoSummary: VideoSummaryDTO
)
