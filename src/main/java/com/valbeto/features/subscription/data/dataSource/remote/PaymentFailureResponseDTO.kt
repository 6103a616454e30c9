/*
 * Decoded payment-failure response with texts, transaction details and CTA entries.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

/**
 * If noAttempt is absent it decodes as false, but an explicit null stays null.
 */
@Serializable
data class PaymentFailureResponseDTO (
    val header: String,
    val subHeader: String,
    val orderDate: String,
    val noAttempt: Boolean? = false,
    val transactionId: String,
    val displayAmount: String,
    val cta: List<CtaDTO>
)
