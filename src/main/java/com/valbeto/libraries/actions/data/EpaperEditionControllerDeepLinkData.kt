/*
 * Models an e-paper edition deep link as a serializable value, returning the generated kotlinx
 * serializer and a URI template whose braced placeholders match each constructor property by name.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Only source has no default, so callers must always supply it; isLoginCheckRequired starts as
 * true.
 */
@Serializable
data class EpaperEditionControllerDeepLinkData(
    val name: String? = null,
    val ecode: Int? = null,
    val date: String? = null,
    val type: Int? = null,
    val source: String,
    val isLoginCheckRequired: Boolean = true
) :
    TypedSerializerKey<EpaperEditionControllerDeepLinkData>() {
    override fun getSerializer(): KSerializer<EpaperEditionControllerDeepLinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        return "dbapp://epaper/edition/?name={name}&ecode={ecode}&date={date}&type={type}&source={source}&isLoginCheckRequired={isLoginCheckRequired}"
    }
}
