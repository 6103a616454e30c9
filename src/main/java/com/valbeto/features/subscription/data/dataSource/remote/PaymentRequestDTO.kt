/*
 * Request body that carries an order id, plus an optional success payload or free-form failure
 * JSON.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class PaymentRequestDTO(
    val orderId: String,
    val failureRequest: JsonObject? = null,
    val successRequest: PaymentSuccessRequestDTO? = null,
)
