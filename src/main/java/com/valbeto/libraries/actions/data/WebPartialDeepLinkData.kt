/*
 * Serializable key for a partial web deeplink, shaped like the full variant but with an optional
 * url; it also serves as a VideoSummaryItem.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import app.serialization2.VideoSummaryItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class WebPartialDeepLinkData(
    override val url: String? = null,
    override val source: String,
    val displayName: String? = null,
    val showActionBar: Boolean = false
) : TypedSerializerKey<WebPartialDeepLinkData>(), VideoSummaryItem {

    /**
     * title mirrors displayName, so it is null unless a name was given.
     */
    override val title: String?
        get() = displayName

    override val isVideo: Boolean
        get() = showActionBar

    override fun getTypeName(): String {
        return "dbapp://web/partial/?url={url}&source={source}&showActionBar={showActionBar}&displayName={displayName}"
    }

    override fun getSerializer(): KSerializer<WebPartialDeepLinkData> {
        return serializer()
    }
}
