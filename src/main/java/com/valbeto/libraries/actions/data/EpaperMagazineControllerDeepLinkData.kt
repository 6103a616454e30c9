/*
 * Serializable carrier for the e-paper magazine controller link, pairing its generated serializer
 * with a URI template whose braced placeholders match the property names.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A missing isLoginCheckRequired decodes as true.
 */
@Serializable
data class EpaperMagazineControllerDeepLinkData(
    val source: String,
    val isLoginCheckRequired: Boolean = true
) : TypedSerializerKey<EpaperMagazineControllerDeepLinkData>() {
    override fun getSerializer(): KSerializer<EpaperMagazineControllerDeepLinkData> =
        serializer()

    override fun getTypeName(): String = "dbapp://epaper/magazine/" +
            "?source={source}&isLoginCheckRequired={isLoginCheckRequired}"
}
