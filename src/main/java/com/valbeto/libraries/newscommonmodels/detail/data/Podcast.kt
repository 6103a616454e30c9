/*
 * Serializable podcast entry with a type, URL and duration.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "duration" fills durationInSec; highlight defaults to false when omitted, but may be
 * explicitly null.
 */
@Serializable
data class Podcast(
    val type: String,
    val url: String,
    @SerialName("duration") val durationInSec: Long,
    val highlight: Boolean? = false,
)
