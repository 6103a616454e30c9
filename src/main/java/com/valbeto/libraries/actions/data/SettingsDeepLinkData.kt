/*
 * The notification settings screen as the notification centre opens it: the section the centre is
 * shown in and the centre's name as the source.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SettingsDeepLinkData(
    val section: String?,
    val source: String,
) : TypedSerializerKey<SettingsDeepLinkData>() {
    override fun getSerializer(): KSerializer<SettingsDeepLinkData> = serializer()

    override fun getTypeName(): String = "dbapp://settings/notification/?source={source}&section={section}"
}
