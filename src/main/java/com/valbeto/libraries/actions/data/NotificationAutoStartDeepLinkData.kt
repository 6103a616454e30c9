/*
 * Pairs the auto-start settings deep link pattern with this class's generated kotlinx serializer,
 * with source as its only property.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NotificationAutoStartDeepLinkData(
    val source: String,
) : TypedSerializerKey<NotificationAutoStartDeepLinkData>() {
    /**
     * The braced placeholder uses the same name as the source property.
     */
    override fun getTypeName(): String =
        "dbapp://settings/autostart/?source={source}"

    override fun getSerializer(): KSerializer<NotificationAutoStartDeepLinkData> =
        NotificationAutoStartDeepLinkData.serializer()
}
