/*
 * Serializable video reference in which only url is required; caption is stored under the serial
 * name "text".
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoSummary(
    @SerialName("text") val caption: String? = null,
    val url: String,
    val thumbUrl: String? = null,
    val type: String? = null
)
