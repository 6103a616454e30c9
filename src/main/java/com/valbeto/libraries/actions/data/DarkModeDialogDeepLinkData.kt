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
    override val serializer: KSerializer<DarkModeDialogDeepLinkData>
        get() = serializer()
    override val typeName: String
        get() = "dbapp://settings/darkmode/dialog/?source={source}"
}
