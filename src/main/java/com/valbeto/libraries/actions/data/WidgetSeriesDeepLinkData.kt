/*
 * Serializable model of a series-widget deep link that also serves as a feed item, carrying the
 * link's id, display name, category name and source and exposing them through the FeedItem2 and
 * TypedSerializerKey members.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.FeedItem2
import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * example deeplink
 * dbapp://widget/series/?id={id}&displayName={displayName}&catEngName={catEngName}&source={source}
 *
 * */
@Serializable
data class WidgetSeriesDeepLinkData(
    @SerialName("id")
    override val id: String,
    val displayName: String? = null,
    val catEngName: String? = null,
    override val source: String
) : TypedSerializerKey<WidgetSeriesDeepLinkData>(), FeedItem2 {
    override val title: String? get() = displayName
    /**
     * deepLink returns catEngName rather than a URI, so anything reading deepLink receives the
     * category value.
     */
    override val deepLink: String? get() = catEngName
    /**
     * A constant template with literal brace placeholders, identical for every instance whatever
     * its field values.
     */
    override fun getTypeName(): String
        =
            "dbapp://widget/series/?id={id}&displayName={displayName}&catEngName={catEngName}&source={source}"
    override fun getSerializer(): KSerializer<*>
        = serializer()
}
