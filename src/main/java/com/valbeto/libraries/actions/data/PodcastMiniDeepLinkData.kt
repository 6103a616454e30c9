/*
 * Describes the mini-player podcast deep link with the same fields as the full variant. Only the
 * path segment of its template differs.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

@Serializable
data class PodcastMiniDeepLinkData(
    val source: String,
    val storyId: Long,
    val shareUri: String? = null,
    val catDisplayName: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val thumbUrl: String? = null,
    val podcastUrl: String,
    val categoryColor: String? = null,
    val duration: Long? = null,
    val subSource: String? = null
) : TypedSerializerKey<PodcastMiniDeepLinkData> () {

    override fun getSerializer(): KSerializer<PodcastMiniDeepLinkData> {
        // Returns the serializer the plugin generates from this constructor, so its fields follow
        // the property list above.
        return serializer()
    }

    override fun getTypeName(): String {
        // Placeholder names must stay identical to property names.
        return "dbapp://podcast/mini/?source={source}&storyId={storyId}&shareUri={shareUri}&catDisplayName={catDisplayName}&title={title}&slug={slug}&thumbUrl={thumbUrl}&podcastUrl={podcastUrl}&categoryColor={categoryColor}&duration={duration}&subSource={subSource}"
    }
}
