/*
 * Describes one serializable payment option by type, name and recurring mode, with optional
 * display text and a mutable recurring flag.
 */
package com.valbeto.features.subscription.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodData(
    val methodType: String,
    val methodName: String,
    val recurring: String,
    val displayText: String? = null,
) {
    // Not part of equals/hashCode/toString; defaults from the recurring option.
    @JvmField var recurringEnabled: Boolean = recurring == "COMPULSORY" || recurring == "OPTIONAL"
}
