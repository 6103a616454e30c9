/*
 * Decoded payment status reply; each detail object defaults to null, so a reply that lacks that
 * key still decodes.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

@Serializable
data class PaymentStatusResponseDTO(
    val paymentStatus: String,
    val successResponse: PaymentSuccessResponseDTO? = null,
    val failureResponse: PaymentFailureResponseDTO? = null,
    val pendingResponse: PaymentPendingResponseDTO? = null,
)
