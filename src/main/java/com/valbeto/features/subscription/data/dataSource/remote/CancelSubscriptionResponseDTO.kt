/*
 * Decoded reply to a subscription cancellation request: a success flag, outcome texts, follow-up
 * actions and an optional subscription status.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import com.valbeto.libraries.subscriptioncommons.data.remote.SubscriptionStatusDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only success and cta must appear in the JSON; subsStatus is read from the "ss" key.
 */
@Serializable
data class CancelSubscriptionResponseDTO(
    val success: Boolean,
    val message: String? = null,
    val header: String? = null,
    val detailHeader: String? = null,
    val cta: List<CtaDTO>,
    @SerialName("ss")
    val subsStatus: SubscriptionStatusDTO? = null,
)
