/*
 * Decodes one subscription offer, which is a package with its plans and image.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

/**
 * If plans, offerImageUrl or packageId is absent, decoding fails, while the offer texts and cta
 * fall back to null.
 */
@Serializable
data class SubscriptionOfferDataDTO(
    val plans: List<PlanDataDTO>,
    val offerImageUrl: String,
    val packageId: Long,
    val packageOfferText: String? = null,
    val packageOfferSubText: String? = null,
    val cta: List<CtaDTO>? = null,
)
