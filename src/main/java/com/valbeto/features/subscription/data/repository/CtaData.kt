/*
 * Serializable text-and-type pair, reused by OfferPlan and PaymentCommonFailureData.
 */
package com.valbeto.features.subscription.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class CtaData(
    val text: String,
    val type: String,
)
