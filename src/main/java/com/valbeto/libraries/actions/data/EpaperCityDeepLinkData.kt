/*
 * Describes the e-paper city deep link with a source that defaults to null.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EpaperCityDeepLinkData(
    val source: String? = null
) : TypedSerializerKey<EpaperCityDeepLinkData>() {

    /**
     * Returns the serializer the kotlinx plugin generates for this class.
     */
    override val serializer: KSerializer<EpaperCityDeepLinkData>
        get() = serializer()
    override val typeName: String
        get() = "dbapp://epaper/city/?source={source}"
}
