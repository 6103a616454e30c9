/*
 * Holds the url and source for a custom-tab deep link, with a kotlinx serializer and a URI
 * template whose placeholders name both properties.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CustomTabDeepLinkData(
    val url: String,
    val source: String,
) : TypedSerializerKey<CustomTabDeepLinkData>() {
    override fun getSerializer(): KSerializer<CustomTabDeepLinkData>
        = serializer()
    override fun getTypeName(): String
        = "dbapp://web/customtab/?url={url}&source={source}"
}
