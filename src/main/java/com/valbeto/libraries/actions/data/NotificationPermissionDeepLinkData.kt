/*
 * Serializable deep-link data for the notification permission screen, carrying only a source
 * string.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.Serializable

@Serializable
data class NotificationPermissionDeepLinkData(val source: String) :
    TypedSerializerKey<NotificationPermissionDeepLinkData>() {
    override fun getSerializer() = serializer()
    override fun getTypeName(): String {
        // The {source} placeholder matches the source property's name.
        return "dbapp://permission/notification/?source={source}"
    }
}
