/*
 * Serializable request payload with a single storyId, which is required when decoding.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class VideoSubscriptionRequestDTO(
    val storyId: String,
)
