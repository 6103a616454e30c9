/*
 * Serializable key carrying a source and a URL, exposing a type-name template and its generated
 * serializer to TypedSerializerKey.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class WebExternalDeeplinkData(
    val source: String,
    val url: String,
) : TypedSerializerKey<WebExternalDeeplinkData>() {
    override fun getTypeName(): String {
        // The braced placeholders name the constructor fields source and url.
        return "dbapp://web/external/?source={source}&url={url}"
    }

    override fun getSerializer(): KSerializer<WebExternalDeeplinkData> {
        return serializer()
    }
}
