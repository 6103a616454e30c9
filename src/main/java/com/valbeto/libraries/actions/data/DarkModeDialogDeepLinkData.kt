/*
 * Carries only the source for the dark mode dialog deep link; its template's single {source}
 * placeholder matches that property.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DarkModeDialogDeepLinkData(
    val source: String,
) : TypedSerializerKey<DarkModeDialogDeepLinkData>() {
    override fun getSerializer(): KSerializer<DarkModeDialogDeepLinkData>
        = serializer()
    override fun getTypeName(): String
        = "dbapp://settings/darkmode/dialog/?source={source}"
}
