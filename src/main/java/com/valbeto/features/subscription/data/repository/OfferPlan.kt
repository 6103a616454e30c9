/*
 * Serializable plan record kept inside its module. Only id, durationText, stickerPrice and
 * paymentMethods lack defaults, so constructors must always pass them.
 */
package com.valbeto.features.subscription.data.repository

import kotlinx.serialization.Serializable

/**
 * paymentMethods may be null, but it has no default value.
 */
@Serializable
data class OfferPlan(
    val id: Long,
    val discountId: String? = null,
    val durationText: String,
    val finalPrice: String? = null,
    val stickerPrice: String,
    val planSubText: String? = null,
    val discountText: String? = null,
    val cta: CtaData? = null,
    val paymentMethods: List<PaymentMethodData>?,
)
