/*
 * Success details nested in PaymentStatusResponseDTO; the subscription status is read from the
 * JSON key "ss", and both fields are required.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import com.valbeto.libraries.subscriptioncommons.data.remote.SubscriptionStatusDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentSuccessResponseDTO(
    val orderId: String,
    @SerialName("ss") val subsStatus: SubscriptionStatusDTO,
)
