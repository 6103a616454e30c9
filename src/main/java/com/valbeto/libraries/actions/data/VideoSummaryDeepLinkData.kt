/*
 * Describes the video summary deep link as a serializable key that needs a video and a source,
 * with optional story, category, author, location and header fields. Its type name is a URI
 * template and its serializer is the generated one.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.DateSerializer
import app.serialization2.TypedSerializerKey
import java.util.Date

@Serializable
data class VideoSummaryDeepLinkData(
    val storyId: String? = null,
    val category: Category? = null,
    val author: Author? = null,
    val location: Location? = null,
    val video: VideoSummary,
    @Serializable(with = DateSerializer::class) val time: Date? = null,
    val shareUrl: String? = null,
    val showReadArticle: Boolean = false,
    val source: String,
    val header: Header? = null,
    val mediaId: String? = null
) : TypedSerializerKey<VideoSummaryDeepLinkData>() {

    override fun getTypeName(): String {
        // Placeholders use dotted paths into nested objects, and {video.text} follows the serial
        // name of VideoSummary.caption rather than its property name.
        return "dbapp://video/summary/{storyId}?locationId={location.id}&locationText={location.text}&caption={video.text}&videoUrl={video.url}&time={time}&shareUrl={shareUrl}&source={source}&showReadArticle={showReadArticle}&catId={category.id}&catNameEn={category.nameEn}&catDisplayName={category.displayName}&catImg={category.img}&authorId={author.id}&authorText={author.text}&headerTitle={header.title}&headerSlug={header.slug}&mediaId={mediaId}"
    }

    override fun getSerializer(): KSerializer<*> {
        return serializer()
    }
}
