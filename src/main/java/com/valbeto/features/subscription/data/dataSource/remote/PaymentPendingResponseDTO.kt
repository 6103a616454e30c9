/*
 * Decoded payment-pending response with the failure response's fields minus noAttempt, and every
 * field required.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

@Serializable
data class PaymentPendingResponseDTO(
    val header: String,
    val subHeader: String,
    val orderDate: String,
    val transactionId: String,
    val displayAmount: String,
    val cta: List<CtaDTO>
)
