/*
 * Serializable deep-link key for category preferences. It pairs its generated serializer with a
 * URI template whose braced placeholders match the property names; skippable defaults to false.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CategoryPreferenceDeepLinkData(val source: String,val skippable: Boolean=false) : TypedSerializerKey<CategoryPreferenceDeepLinkData>(){
    override fun getSerializer(): KSerializer<CategoryPreferenceDeepLinkData> {
        // Returns the serializer that the serialization plugin generates for this class.
        return serializer()
    }
    override fun getTypeName(): String {
        return "dbapp://category/preference?source={source}&skippable={skippable}"
    }

}
