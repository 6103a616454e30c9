/*
 * Describes one payment method decoded from JSON, where only displayText is optional and defaults
 * to null.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodDTO(
    val methodType: String,
    val methodName: String ,
    val recurring: String,
    val displayText: String? = null
)
