/*
 * Serializable result of creating an order, where only success and message are required.
 */
package com.valbeto.libraries.subscriptioncommons.data.repository

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Optional fields decode as null when absent, and pgPayload stays an untyped JsonObject.
 */
@Serializable
data class CreateOrderData(
    val success: Boolean,
    val message: String,
    val errorCode: String? = null,
    val orderId: String? = null,
    val pgPayload: JsonObject? = null,
    val subsStatus: CreateOrderStatus? = null,
)
