/*
 * Serializable video entry whose optional caption uses the serialized key "text"; url is required.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoSummary(
    @SerialName("text")
    val caption: String? = null,
    val url: String
)
