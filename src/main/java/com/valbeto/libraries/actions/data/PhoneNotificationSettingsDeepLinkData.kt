/*
 * Holds the single source value for a phone notification settings deep link. It gives its
 * generated serializer and link pattern to the TypedSerializerKey base.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNotificationSettingsDeepLinkData(
    val source: String,
) : TypedSerializerKey<PhoneNotificationSettingsDeepLinkData>() {

    /**
     * Returns the generated serializer; source has no default, so decoding input without it fails.
     */
    override fun getSerializer(): KSerializer<PhoneNotificationSettingsDeepLinkData> = serializer()

    // Deep link pattern; {source} is filled from the field of the same name.
    override fun getTypeName(): String = "exampleapp://settings/phone/?source={source}"
}
