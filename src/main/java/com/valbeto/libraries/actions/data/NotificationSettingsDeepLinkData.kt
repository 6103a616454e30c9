/*
 * Serializable deep-link data for the notification settings screen, carrying only a source string.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingsDeepLinkData(val source: String) :
    TypedSerializerKey<NotificationSettingsDeepLinkData>() {
    override fun getSerializer() = serializer()
    override fun getTypeName(): String {
        // The {source} placeholder matches the source property's name.
        return "dbapp://settings/notification/?source={source}"
    }
}
