/*
 * Serializable body reporting a failed payment; it carries the payment data as a raw JsonObject,
 * so its fields are not fixed here.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class PaymentFailureRequestDTO(
    val razorPayData: JsonObject,
)
