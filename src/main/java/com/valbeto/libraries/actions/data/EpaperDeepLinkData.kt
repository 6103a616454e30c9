/*
 * Describes the e-paper deep link, serialized by the kotlinx plugin's generated serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Because source defaults to null, the class can be built with no arguments.
 */
@Serializable
data class EpaperDeepLinkData(
    val source: String? = null
) : TypedSerializerKey<EpaperDeepLinkData>() {
    override fun getSerializer(): KSerializer<EpaperDeepLinkData>
        = serializer()
    override fun getTypeName(): String
        = "dbapp://epaper/?source={source}"
}
