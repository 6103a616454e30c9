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
    override val serializer: KSerializer<EpaperDeepLinkData>
        get() = serializer()
    override val typeName: String
        get() = "dbapp://epaper/?source={source}"
}
