/*
 * Holds a video feed item as a kotlinx-serializable value that wraps a required VideoSummary.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import com.valbeto.libraries.newscommonmodels.data.Category
import java.util.Date
import kotlinx.serialization.Serializable
import app.serialization.date.DateSerializer

/**
 * Decoding needs storyId, videoSummary and publishTime; other keys may be missing and become null,
 * and every Date field goes through DateSerializer.
 */
@Serializable
data class VideoStory(
    val storyId: Long,
    val category: Category? = null,
    val shareUri: String? = null,
    val location: Location? = null,
    val author: Author? = null,
    val videoSummary: VideoSummary,
    @Serializable(with = DateSerializer::class)
    val publishTime: Date,
    @Serializable(with = DateSerializer::class)
    val modifiedTime: Date? = null,
    @Serializable(with = DateSerializer::class)
    val videoPublishedTime: Date? = null,
    val header: Header? = null,
)
