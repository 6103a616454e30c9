/*
 * Holds a bookmark controller request's source, a skip-login flag and an optional login message,
 * and exposes their serializer and URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkLoginControllerDeeplinkData(
    val source: String,
    val skipLogin: Boolean = false,
    val loginMessage: String? = null,
) : TypedSerializerKey<BookmarkLoginControllerDeeplinkData>() {
    override fun getSerializer(): KSerializer<BookmarkLoginControllerDeeplinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        // Each constructor property has a braced placeholder: skipLogin defaults to false and
        // loginMessage may be null.
        return "dbapp://bookmark/controller/?source={source}&skipLogin={skipLogin}&loginMessage={loginMessage}"
    }
}
