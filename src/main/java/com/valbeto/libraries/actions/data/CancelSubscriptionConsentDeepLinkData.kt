/*
 * Describes the cancel-subscription consent deep link, carrying only a source value, exposed as a
 * URI template through typeName and as a kotlinx serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CancelSubscriptionConsentDeepLinkData(
    val source: String,
) : TypedSerializerKey<CancelSubscriptionConsentDeepLinkData>() {
    /**
     * The {source} placeholder repeats the property name exactly, so a rename of one should rename
     * the other.
     */
    override fun getTypeName(): String
        = "dbapp://subscription/cancelData/?" +
            "source={source}"
    override fun getSerializer(): KSerializer<CancelSubscriptionConsentDeepLinkData>
        = serializer()
}
