/*
 * Holds the source of the font size profile deep link with its serializer and URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FontSizeProfileDeepLinkData
internal constructor(
    val source: String,
) : TypedSerializerKey<FontSizeProfileDeepLinkData>() {

    // Returns the serialization plugin's generated serializer for this class each time it is read.
    override fun getSerializer(): KSerializer<FontSizeProfileDeepLinkData>
        = serializer()

    override fun getTypeName(): String
        = "dbapp://fontsize/profile/?source={source}"
}
