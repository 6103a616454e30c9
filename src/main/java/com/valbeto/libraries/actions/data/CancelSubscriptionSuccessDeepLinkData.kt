/*
 * Describes the cancel-subscription success deep link: one source value, its URI template in
 * typeName and the class's kotlinx serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CancelSubscriptionSuccessDeepLinkData(
    val source: String,
) : TypedSerializerKey<CancelSubscriptionSuccessDeepLinkData>() {
    /**
     * Its query starts right after success, unlike the consent link's trailing slash before the
     * question mark.
     */
    override fun getTypeName(): String
        = "dbapp://subscription/cancel/success?" +
            "source={source}"
    override fun getSerializer(): KSerializer<CancelSubscriptionSuccessDeepLinkData>
        = serializer()
}
