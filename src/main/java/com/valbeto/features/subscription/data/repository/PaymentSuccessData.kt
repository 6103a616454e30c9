/*
 * Serializable success payload that links an order id to the resulting subscription data.
 */
package com.valbeto.features.subscription.data.repository

import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.serialization.Serializable

@Serializable
data class PaymentSuccessData(
    val orderId: String,
    val subsStatusData: SubscriptionData,
)
