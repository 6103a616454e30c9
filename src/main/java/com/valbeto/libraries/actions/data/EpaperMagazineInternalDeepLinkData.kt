/*
 * Serializable carrier for the internal e-paper magazine link, whose single source property fills
 * the one placeholder in its URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class EpaperMagazineInternalDeepLinkData(
    @Required val source: String = "e-Paper"
) : TypedSerializerKey<EpaperMagazineInternalDeepLinkData>() {
    override fun getSerializer(): KSerializer<EpaperMagazineInternalDeepLinkData> =
        serializer()

    override fun getTypeName(): String = "dbapp://epaper/magazine-internal/" +
            "?source={source}"
}
