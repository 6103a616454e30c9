/*
 * Holds a category-grid deep link's data and also implements FeedItem2, so one object acts as both
 * a serializable key and a feed item.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.FeedItem2
import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NewsCategoryGridDeepLinkData(
    override val id: String,
    val displayName: String? = null,
    val catEngName: String? = null,
    override val source: String,
) : TypedSerializerKey<NewsCategoryGridDeepLinkData>(), FeedItem2 {

    override val title: String?
        get() = displayName

    /**
     * Returns catEngName, not a URI, so it is null whenever catEngName is.
     */
    override val deepLink: String?
        get() = catEngName

    override fun getTypeName(): String {
        // Here id is a query parameter rather than a path segment.
        return "dbapp://newsfeed/categorygrid/?" +
                "id={id}&" +
                "displayName={displayName}&" +
                "catEngName={catEngName}&" +
                "source={source}"
    }

    override fun getSerializer(): KSerializer<NewsCategoryGridDeepLinkData> {
        return serializer()
    }
}
