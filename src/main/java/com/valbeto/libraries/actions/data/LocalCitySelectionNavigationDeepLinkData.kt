/*
 * Holds the arguments of the local city selection deep link for kotlinx.serialization, alongside a
 * URI pattern whose braced placeholders match the property names.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class LocalCitySelectionNavigationDeepLinkData(
    @Required val catId: String = "12022",
    val catDisplayName: String? = null,
    val catEngName: String? = null,
    val source:String
) : TypedSerializerKey<LocalCitySelectionNavigationDeepLinkData>() {

    override fun getTypeName(): String
        = "dbapp://localnews/cityselection/{catId}/?source={source}&catDisplayName={catDisplayName}&catEngName={catEngName}"

    override fun getSerializer(): KSerializer<LocalCitySelectionNavigationDeepLinkData>
        = serializer()
}
