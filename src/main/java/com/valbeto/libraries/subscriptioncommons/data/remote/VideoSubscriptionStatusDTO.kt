/*
 * Serializable subscription status for one video story; prompt and paywall stats may be absent,
 * and lock type defaults to NONE.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class VideoSubscriptionStatusDTO(
    val storyId: String,
    val prompt: VideoPromptDTO? = null,
    val paywallStats: PaywallStatsDTO? = null,
    val articleLockType: String = "NONE"
)
