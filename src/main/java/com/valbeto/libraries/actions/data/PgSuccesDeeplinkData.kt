/*
 * Holds paymentId, orderId and signature, all required non-null strings, and is serializable.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.Serializable

@Serializable
data class PgSuccesDeeplinkData(
    val paymentId: String,
    val orderId: String,
    val signature: String,
)
