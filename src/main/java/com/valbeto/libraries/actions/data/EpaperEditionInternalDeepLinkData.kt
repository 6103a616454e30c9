/*
 * Holds an internal e-paper edition deep link's parameters, the controller link's fields minus the
 * login-check flag, and exposes its generated serializer and a URI template naming each property
 * in braces.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EpaperEditionInternalDeepLinkData(
    val name: String? = null,
    val ecode: Int? = null,
    val date: String? = null,
    val type: Int? = null,
    val source: String,
) :
    TypedSerializerKey<EpaperEditionInternalDeepLinkData>() {
    override fun getSerializer(): KSerializer<EpaperEditionInternalDeepLinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        return "dbapp://epaper/edition-internal/?name={name}&ecode={ecode}&date={date}&type={type}&source={source}"
    }
}
