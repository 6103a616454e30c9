/*
 * Holds one video entry decoded from JSON: only url is required, the JSON key text fills caption,
 * and other fields default to null.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoSummaryDTO(
    val type: String? = null,
    @SerialName("text") val caption: String? = null,
    val url: String,
    val thumbUrl: String? = null,
    val videoThumbUrl: String? = null,
    val webpThumbUrl: String? = null,
    val duration: Long? = null,
)
