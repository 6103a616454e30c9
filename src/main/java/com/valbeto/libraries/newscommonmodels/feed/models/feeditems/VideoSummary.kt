/*
 * Carries a video's URL with an optional caption, thumbnail and duration.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Caption is serialized under the key "text"; url is the only required property.
 */
@Serializable
data class VideoSummary(
    @SerialName("text") val caption: String? = null,
    val url: String,
    val thumbUrl: String? = null,
    val durationMs: Long? = null,
)
