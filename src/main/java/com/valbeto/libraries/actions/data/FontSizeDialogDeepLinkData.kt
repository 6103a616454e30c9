/*
 * Holds the source for the font size dialog deep link, supplying its generated serializer and URI
 * template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FontSizeDialogDeepLinkData
/**
 * Code outside this module cannot call this constructor directly.
 */
internal constructor(
    val source: String,
) : TypedSerializerKey<FontSizeDialogDeepLinkData>() {

    override fun getSerializer(): KSerializer<FontSizeDialogDeepLinkData>
        = serializer()

    override fun getTypeName(): String
        = "dbapp://fontsize/dialog/?source={source}"
}
