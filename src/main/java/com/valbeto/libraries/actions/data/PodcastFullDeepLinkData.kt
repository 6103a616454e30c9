/*
 * Describes the full-player podcast deep link as a serializable record. It pairs the
 * compiler-generated kotlinx serializer with a URI template whose brace placeholders carry the
 * same names as the properties.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

@Serializable
data class PodcastFullDeepLinkData(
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
) : TypedSerializerKey<PodcastFullDeepLinkData>() {

    override fun getSerializer(): KSerializer<PodcastFullDeepLinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        // Each property appears exactly once as a placeholder spelled like its name, so renaming a
        // property means editing this string too.
        return "dbapp://podcast/full/?source={source}&storyId={storyId}&shareUri={shareUri}&catDisplayName={catDisplayName}&title={title}&slug={slug}&thumbUrl={thumbUrl}&podcastUrl={podcastUrl}&categoryColor={categoryColor}&duration={duration}&subSource={subSource}"
    }

}
