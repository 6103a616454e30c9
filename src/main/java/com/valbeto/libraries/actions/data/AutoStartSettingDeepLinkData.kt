/*
 * Pairs a source string with its generated serializer and a dbapp settings URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AutoStartSettingDeepLinkData(val source: String) : TypedSerializerKey<AutoStartSettingDeepLinkData>() {
    override fun getSerializer(): KSerializer<AutoStartSettingDeepLinkData> = serializer()
    /**
     * The {source} placeholder matches the class's only property.
     */
    override fun getTypeName(): String = "dbapp://settings/autostart/phone/?source={source}"
}
