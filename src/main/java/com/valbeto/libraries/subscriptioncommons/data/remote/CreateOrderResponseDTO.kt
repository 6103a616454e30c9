/*
 * Decoded reply to a create-order call; only success and message are required, and the other
 * fields decode to null when absent.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The JSON key "ss" maps to subsStatus.
 */
@Serializable
data class CreateOrderResponseDTO(
    val success: Boolean,
    val message: String,
    val errorCode: String? = null,
    val orderId: String? = null,
    val pgPayload: JsonObject? = null,
    @SerialName("ss")
    val subsStatus: CreateOrderStatusDTO? = null,
)
