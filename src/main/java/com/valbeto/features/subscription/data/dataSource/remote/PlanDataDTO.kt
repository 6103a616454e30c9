/*
 * Holds one subscription plan decoded by kotlinx.serialization from a remote response, and sits
 * inside an offer's plan list.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import com.valbeto.features.subscription.data.repository.CtaData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key planId fills id. Only id, durationText and stickerPrice are required, and the other
 * fields become null when absent.
 */
@Serializable
data class PlanDataDTO(
    @SerialName("planId")
    val id: Long,
    val discountId: String? = null,
    val durationText: String,
    val finalPrice: String? = null,
    val stickerPrice: String,
    val planSubText: String? = null,
    val discountText: String? = null,
    val cta: CtaData? = null,
    val paymentMethods: List<PaymentMethodDTO>? = null,
)
