/*
 * Serializable offer for one package: plans and image are required, while the offer texts and cta
 * default to null when absent.
 */
package com.valbeto.features.subscription.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionOfferData(
    val plans: List<OfferPlan>,
    val offerImageUrl: String,
    val packageId: Long,
    val packageOfferText: String? = null,
    val packageOfferSubText: String? = null,
    val cta: List<CtaData>? = null,
)
