/*
 * Serializable key for a full web deeplink that also serves as a VideoSummaryItem, mapping
 * displayName to title and showActionBar to isVideo; getTypeName and getSerializer supply the
 * template and the generated serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import app.serialization2.VideoSummaryItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class WebFullDeepLinkData(
    override val url: String,
    override val source: String,
    val displayName: String? = null,
    val showActionBar: Boolean = false,
) : TypedSerializerKey<WebFullDeepLinkData>(), VideoSummaryItem {

    /**
     * This two-argument constructor lets callers pass only url and source, leaving showActionBar
     * false and displayName null.
     */
    constructor(url: String, source: String) : this(
        url = url,
        source = source,
        displayName = null,
        showActionBar = false
    )

    override val title: String?
        get() = displayName

    override val isVideo: Boolean
        get() = showActionBar

    override fun getTypeName(): String {
        return "dbapp://web/full/?url={url}&source={source}&showActionBar={showActionBar}&displayName={displayName}"
    }

    override fun getSerializer(): KSerializer<WebFullDeepLinkData> {
        return serializer()
    }
}
