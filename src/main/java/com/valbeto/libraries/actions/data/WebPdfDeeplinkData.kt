/*
 * Serializable key carrying a source and a PDF URL, giving TypedSerializerKey a web/pdf type-name
 * template and the generated serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class WebPdfDeeplinkData(
    val source: String,
    val url: String
) : TypedSerializerKey<WebPdfDeeplinkData>() {

    override fun getTypeName(): String {
        return "dbapp://web/pdf/?source={source}&url={url}"
    }

    override fun getSerializer(): KSerializer<WebPdfDeeplinkData> {
        // Returns the kotlinx-generated serializer for this class.
        return serializer()
    }
}
