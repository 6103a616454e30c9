/*
 * Decodes a required list of T items and an optional cursor that is null when absent.
 */
package com.valbeto.features.videofeed.common.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class VideoFeedDTO<T>(
    val cursor: String? = null,
    val feed: List<T>
)
