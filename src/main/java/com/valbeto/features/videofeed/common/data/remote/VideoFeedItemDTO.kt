package com.valbeto.features.videofeed.common.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Single video feed item as received from the remote source.
 * Nested fields are kept as raw JsonObject values.
 */
@Serializable
data class VideoFeedItemDTO(
    @SerialName("storyId") val storyId: Long? = null,
    @SerialName("mediaId") val mediaId: String? = null,
    @SerialName("templateType") val templateType: String? = null,
    @SerialName("category") val category: JsonObject? = null,
    @SerialName("author") val author: JsonObject? = null,
    @SerialName("location") val location: JsonObject? = null,
    @SerialName("videoSummary") val videoSummary: JsonObject,
    @SerialName("shareUri") val shareUri: String? = null,
    @SerialName("publishTime") val publishTime: String? = null,
    @SerialName("modifiedTime") val modifiedTime: String? = null,
    @SerialName("videoPublishedTime") val videoPublishedTime: String? = null,
    @SerialName("header") val header: JsonObject? = null,
)
