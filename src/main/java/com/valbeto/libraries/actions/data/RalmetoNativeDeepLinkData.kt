/*
 * Describes the native Ralmeto deeplink as a serializable key holding a display name, detail URL,
 * category name and source, each named by a placeholder in its URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * None of the four properties has a default, so kotlinx decoding throws when any field is absent.
 */
@Serializable
data class RalmetoNativeDeepLinkData(
    val displayName: String,
    val detailUrl: String,
    val catEngName: String,
    val source: String
) : TypedSerializerKey<RalmetoNativeDeepLinkData>() {
    override fun getSerializer(): KSerializer<RalmetoNativeDeepLinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        return "dbapp://ralmeto/native/?displayName={displayName}&detailUrl={detailUrl}&catEngName={catEngName}&source={source}"
    }
}
