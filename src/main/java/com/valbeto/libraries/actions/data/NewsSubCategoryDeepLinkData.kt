/*
 * Pairs the news sub-category deep link pattern with this class's generated kotlinx serializer;
 * catId and source have no defaults, and the other four properties default to null.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NewsSubCategoryDeepLinkData(
    val catId: String,
    val catDisplayName: String? = null,
    val catEngName: String? = null,
    val position: String? = null,
    val source: String,
    val subSource: String? = null
) : TypedSerializerKey<NewsSubCategoryDeepLinkData>() {
    /**
     * catId fills a path segment, while every other property, source included, is a query
     * placeholder.
     */
    override fun getTypeName(): String =
        "dbapp://newsfeed/sub/category/{catId}/?source={source}&catDisplayName={catDisplayName}&catEngName={catEngName}&position={position}&subSource={subSource}"

    override fun getSerializer(): KSerializer<NewsSubCategoryDeepLinkData> =
        NewsSubCategoryDeepLinkData.serializer()
}
