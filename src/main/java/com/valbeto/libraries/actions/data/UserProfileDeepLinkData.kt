/*
 * Holds the four required values of a user-profile deep link, all without defaults, and pairs them
 * with a dbapp URI template and the generated kotlinx serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileDeepLinkData(
    val source: String,
    val skippable: Boolean,
    val loginSource: String,
    val isFirstTimeLogin: Boolean
) : TypedSerializerKey<UserProfileDeepLinkData>() {
    override fun getSerializer(): KSerializer<UserProfileDeepLinkData> = serializer()

    /**
     * Each braced placeholder spells a constructor property name exactly, so renaming a property
     * means editing this template too.
     */
    override fun getTypeName(): String = "dbapp://userprofile/" +
        "?source={source}" +
        "&skippable={skippable}" +
        "&loginSource={loginSource}" +
        "&isFirstTimeLogin={isFirstTimeLogin}"

}
