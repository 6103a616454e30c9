/*
 * Describes the payment-options deep link with a generated serializer and a dbapp URI template
 * that names source and contentId in braces.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * As a plain class rather than a data class, it compares by identity, not by field values.
 */
@Serializable
class PaymentOptionsDeeplinkData(
    val source: String,
    val contentId: String? = null
) : TypedSerializerKey<PaymentOptionsDeeplinkData>() {
    override fun getSerializer(): KSerializer<PaymentOptionsDeeplinkData> = serializer()
    override fun getTypeName(): String = "dbapp://subscription/payment/options/" +
            "?source={source}" +
            "&contentId={contentId}"
}
