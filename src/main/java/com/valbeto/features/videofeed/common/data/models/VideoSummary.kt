/*
 * Describes one video item decoded from JSON.
 */
package com.valbeto.features.videofeed.common.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "text" fills caption; only url is required, and the other fields default to null.
 */
@Serializable
data class VideoSummary(
    @SerialName("text") val caption: String? = null,
    val url: String,
    val thumbUrl: String? = null,
    val duration: Long? = null,
    val type: String? = null
)
