/*
 * Serializable set of display strings with a CtaData list.
 */
package com.valbeto.features.subscription.data.repository

import kotlinx.serialization.Serializable

/**
 * noAttempt defaults to false, so leaving it out reads as false.
 */
@Serializable
data class PaymentCommonFailureData(
    val header: String,
    val subHeader: String,
    val orderDate: String,
    val noAttempt: Boolean? = false,
    val transactionId: String,
    val displayAmount: String,
    val cta: List<CtaData>,
)
