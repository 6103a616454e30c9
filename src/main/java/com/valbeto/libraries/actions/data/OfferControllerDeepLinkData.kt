/*
 * Serializable deep-link data for the subscription offer controller: a required source, a
 * renew-screen flag defaulting to false and an optional content id.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.Serializable

@Serializable
data class OfferControllerDeepLinkData(
    val source: String,
    val contentId: String? = null,
    val showRenewScreen: Boolean = false,
) : TypedSerializerKey<OfferControllerDeepLinkData>() {
    override fun getSerializer() = serializer()
    override fun getTypeName(): String {
        // Placeholders follow a different order from the constructor properties.
        return "dbapp://subscription/controller/offer?source={source}&showRenewScreen={showRenewScreen}&contentId={contentId}"
    }
}
