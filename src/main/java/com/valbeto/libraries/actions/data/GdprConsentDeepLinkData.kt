/*
 * Holds the source and the cancelable flag of the GDPR consent dialog deep link, with its
 * serializer and URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GdprConsentDeepLinkData(
    val source: String,
    val isCancelable: Boolean,
) : TypedSerializerKey<GdprConsentDeepLinkData>() {

    override fun getSerializer(): KSerializer<GdprConsentDeepLinkData>
        = serializer()

    override fun getTypeName(): String
        = "dbapp://gdprConsent/dialog/?source={source}&isCancelable={isCancelable}"
}
