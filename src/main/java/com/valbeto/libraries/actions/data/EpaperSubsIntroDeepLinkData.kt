/*
 * Serializable carrier for the e-paper subscription intro link, exposing its generated serializer
 * and a URI template with one source placeholder.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class EpaperSubsIntroDeepLinkData(
    @Required val source: String = "e-Paper"
) : TypedSerializerKey<EpaperSubsIntroDeepLinkData>() {
    override fun getSerializer(): KSerializer<EpaperSubsIntroDeepLinkData> =
        serializer()

    override fun getTypeName(): String = "dbapp://subscription/epaper/intro" +
            "?source={source}"
}
