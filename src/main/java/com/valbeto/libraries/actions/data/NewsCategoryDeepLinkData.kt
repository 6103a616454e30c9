/*
 * Holds the data a news-category deep link carries as a kotlinx-serializable class, giving
 * TypedSerializerKey a URI template through getTypeName and the generated serializer through
 * getSerializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NewsCategoryDeepLinkData(
    val catId: String,
    val catDisplayName: String? = null,
    val catEngName: String? = null,
    val position: String? = null,
    val source: String,
    val subSource: String? = null,
) : TypedSerializerKey<NewsCategoryDeepLinkData>() {

    override fun getTypeName(): String {
        // Each braced placeholder matches a property name. catId fills a path segment, and the
        // other properties are query parameters.
        return "dbapp://newsfeed/category/{catId}/?" +
                "source={source}&" +
                "catDisplayName={catDisplayName}&" +
                "catEngName={catEngName}&" +
                "position={position}&" +
                "subSource={subSource}"
    }

    override fun getSerializer(): KSerializer<NewsCategoryDeepLinkData> {
        return serializer()
    }
}
