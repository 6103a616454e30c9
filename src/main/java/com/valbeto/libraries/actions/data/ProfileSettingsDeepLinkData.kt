/*
 * Carries the setting type and source for an external profile-settings deep link, with its
 * generated serializer and URI template.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

@Serializable
data class ProfileSettingsDeepLinkData(
    val settingType: String,
    val source: String
) : TypedSerializerKey<ProfileSettingsDeepLinkData>() {

    override fun getSerializer(): KSerializer<ProfileSettingsDeepLinkData> = serializer()

    /**
     * settingType fills a path segment, while source goes in the query string.
     */
    override fun getTypeName(): String =
        "dbapp://settings/profile/external/{settingType}/?source={source}"
}
