/*
 * Holds the source and an optional login message for the user-profile controller deep link, with
 * its URI template and generated serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileFlowControllerDeepLinkData (
    val source: String,
    val loginMessage: String? = null
) : TypedSerializerKey<UserProfileFlowControllerDeepLinkData>() {
    override fun getTypeName(): String= "dbapp://userprofile/controller/" +
        "?source={source}" +
        "&loginMessage={loginMessage}"

    override fun getSerializer(): KSerializer<UserProfileFlowControllerDeepLinkData> = serializer()
}
