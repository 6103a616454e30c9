/*
 * Serializable video prompt with a header, an optional subHead and a list of VideoCtaDTO actions.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class VideoPromptDTO(
    val viewType: String,
    val header: String,
    val subHead: String? = null,
    val cta: List<VideoCtaDTO>,
)
