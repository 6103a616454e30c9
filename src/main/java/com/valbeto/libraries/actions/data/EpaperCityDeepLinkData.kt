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
    override fun getSerializer(): KSerializer<EpaperCityDeepLinkData>
        = serializer()
    override fun getTypeName(): String
        = "dbapp://epaper/city/?source={source}"
}
