/*
 * Pairs the notification center deep link pattern with this class's generated kotlinx serializer,
 * with source as its only property.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NotificationCenterDeepLinkData(
    val source: String,
) : TypedSerializerKey<NotificationCenterDeepLinkData>() {
    override fun getTypeName(): String =
        "dbapp://notification/notificationcenter/?source={source}"

    override fun getSerializer(): KSerializer<NotificationCenterDeepLinkData> =
        NotificationCenterDeepLinkData.serializer()
}
