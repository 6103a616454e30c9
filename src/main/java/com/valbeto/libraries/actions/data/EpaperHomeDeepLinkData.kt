/*
 * Carries the single optional source parameter of the e-paper home deep link, returning the
 * generated serializer and a template whose {source} placeholder matches that property.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EpaperHomeDeepLinkData(
    val source: String? = null,
) :
    TypedSerializerKey<EpaperHomeDeepLinkData>() {
    override fun getSerializer(): KSerializer<EpaperHomeDeepLinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        return "dbapp://epaper/home/?source={source}"
    }
}
