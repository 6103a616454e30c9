/*
 * Describes the e-paper detail subscription intro deep link, whose template fills {source} from
 * the one property.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EpaperDetailSubsIntroDeepLinkData(
    val source: String
) : TypedSerializerKey<EpaperDetailSubsIntroDeepLinkData>() {
    /**
     * The no-argument constructor sets source to "e-Paper", because the primary constructor gives
     * source no default.
     */
    constructor() : this("e-Paper")

    override fun getSerializer(): KSerializer<EpaperDetailSubsIntroDeepLinkData>
        = serializer()
    override fun getTypeName(): String
        = "dbapp://subscription/epaper/detail/intro?source={source}"
}
