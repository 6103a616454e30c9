/*
 * Carries the source of a profile deep link and pairs it with its generated serializer and URI
 * template.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

@Serializable
data class ProfileDeepLinkData(val source: String) : TypedSerializerKey<ProfileDeepLinkData>() {

    override fun getSerializer(): KSerializer<ProfileDeepLinkData> = serializer()

    /**
     * The {source} placeholder matches the property name.
     */
    override fun getTypeName(): String = "dbapp://profile/?source={source}"
}
