/*
 * Holds the options for the internal login screen as a kotlinx-serializable value, with its
 * generated serializer and a URI template naming each property.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

/**
 * Neither source nor skippable has a default, so decoding needs both, while loginMessage and
 * allowEditProfile may be omitted.
 */
@Serializable
data class LoginDeepLinkData(
    val source: String,
    val skippable: Boolean,
    val loginMessage: String? = null,
    val allowEditProfile: Boolean = false,
) : TypedSerializerKey<LoginDeepLinkData>() {

    override fun getSerializer(): KSerializer<LoginDeepLinkData>
        = serializer()

    override fun getTypeName(): String
        = "dbapp://logininternal/?source={source}&skippable={skippable}&loginMessage={loginMessage}&allowEditProfile={allowEditProfile}"
}
