/*
 * Describes the subscription-offer deep link as a serializable key; its type name is a dbapp URI
 * template whose braced placeholders name the class's properties.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class OfferDeepLinkData(
    val source: String,
    val showMastHead: Boolean = true,
    val contentId: String? = null
) : TypedSerializerKey<OfferDeepLinkData>() {
    /**
     * The no-argument form sets source to e-Paper and showMastHead to false, unlike the primary
     * constructor's default of true.
     */
    constructor() : this(source = "e-Paper", showMastHead = false, contentId = null)

    override fun getSerializer(): KSerializer<OfferDeepLinkData> = serializer()
    override fun getTypeName(): String =
        "dbapp://subscription/offer?" +
                "source={source}" +
                "&showMastHead={showMastHead}" +
                "&contentId={contentId}"
}
