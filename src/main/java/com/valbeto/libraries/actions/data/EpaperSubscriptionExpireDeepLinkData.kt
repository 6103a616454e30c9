/*
 * Serializable carrier for the e-paper subscription expiry link, holding source and expireType and
 * mapping both into its URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * expireType has no default, so it must always be supplied, and source, though defaulted, must
 * still appear when decoding.
 */
@Serializable
data class EpaperSubscriptionExpireDeepLinkData(
    @Required val source: String = "e-Paper",
    val expireType: String
) : TypedSerializerKey<EpaperSubscriptionExpireDeepLinkData>() {
    override fun getSerializer(): KSerializer<EpaperSubscriptionExpireDeepLinkData> =
        serializer()

    override fun getTypeName(): String = "dbapp://subscription/epaper/expire" +
            "?source={source}&expireType={expireType}"
}
