/*
 * Holds the arguments of the local news category deep link for kotlinx.serialization; the typeName
 * pattern names each property as a path or query placeholder.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LocalNewsCategoryDeepLinkData(
    val catId: String,
    val catDisplayName: String? = null,
    val catEngName: String? = null,
    val position:String?=null,
    val source:String
) : TypedSerializerKey<LocalNewsCategoryDeepLinkData>() {

    override fun getTypeName(): String
        = "dbapp://newsfeed/localnews/{catId}/?source={source}&catDisplayName={catDisplayName}&catEngName={catEngName}&position={position}"

    override fun getSerializer(): KSerializer<LocalNewsCategoryDeepLinkData>
        = serializer()
}
