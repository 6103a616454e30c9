/*
 * Serializable payment outcome that pairs a status string with nullable success, failure and
 * pending payloads.
 */
package com.valbeto.features.subscription.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class PaymentStatusData(
    val paymentStatus: String,
    val successData: PaymentSuccessData?,
    val failureData: PaymentCommonFailureData?,
    val pendingData: PaymentCommonFailureData?,
)
