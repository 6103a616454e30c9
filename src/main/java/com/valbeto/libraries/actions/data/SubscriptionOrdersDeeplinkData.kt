/*
 * Describes a subscription orders deep link by its source, supplying a URI template and its
 * generated serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class SubscriptionOrdersDeeplinkData(
    val source: String,
) : TypedSerializerKey<SubscriptionOrdersDeeplinkData>() {
    override fun getTypeName(): String {
        return "dbapp://subscription/orders?source={source}"
    }

    override fun getSerializer(): KSerializer<SubscriptionOrdersDeeplinkData> {
        return serializer()
    }
}
