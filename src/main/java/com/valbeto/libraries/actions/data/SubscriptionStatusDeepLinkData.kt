/*
 * Describes a subscription status deep link by its source string, returning a URI template and its
 * generated serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionStatusDeepLinkData(val source: String) :
    TypedSerializerKey<SubscriptionStatusDeepLinkData>() {
    override fun getTypeName(): String {
        // The source placeholder matches the only property name.
        return "dbapp://subscription/status?source={source}"
    }

    override fun getSerializer(): KSerializer<SubscriptionStatusDeepLinkData> {
        return serializer()
    }
}
