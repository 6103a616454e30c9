/*
 * Decoded result of a cancel-subscription request, carrying a success flag, display texts, action
 * buttons and an optional updated subscription status.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import com.valbeto.features.subscription.data.repository.CtaData
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.serialization.Serializable

/**
 * success and cta have no defaults, so JSON missing either one fails to decode, while the other
 * fields become null.
 */
@Serializable
data class CancelSubscription(
    val success: Boolean,
    val message: String? = null,
    val header: String? = null,
    val detailHeader: String? = null,
    val cta: List<CtaData>,
    val subsStatusData: SubscriptionData? = null
)
