/*
 * Converts one VideoFeedItem into a VideoDetailItemEntity stamped with the timestamp given at
 * construction. Nested objects (category, author, location, header, video summary) are stored as
 * JSON strings encoded through json, so reading them back needs the same serializers. Each call to
 * the instance builds a fresh entity.
 */
package app.videofeed.detail

import com.valbeto.features.videofeed.common.data.models.Author
import com.valbeto.features.videofeed.common.data.models.Category
import com.valbeto.features.videofeed.common.data.models.Header
import com.valbeto.features.videofeed.common.data.models.Location
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import app.videofeed2.VideoFeedItem

class VideoDetailEntityMapper(
    private val source: VideoFeedItem,
    private val timestamp: Long,
) {
    operator fun invoke(): VideoDetailItemEntity = source.run {
        // A missing storyId becomes -1 and a missing mediaId an empty string; a null category,
        // author, location or header stays null instead of being encoded.
        VideoDetailItemEntity(
            storyId = storyId ?: -1L,
            mediaId = mediaId.orEmpty(),
            templateType = templateType,
            category = category?.let { json.encodeToString(Category.serializer(), it) },
            author = author?.let { json.encodeToString(Author.serializer(), it) },
            location = location?.let { json.encodeToString(Location.serializer(), it) },
            videoSummary = json.encodeToString(VideoSummary.serializer(), videoSummary),
            shareUri = shareUri,
            publishTime = publishTime,
            modifiedTime = modifiedTime,
            videoPublishedTime = videoPublishedTime,
            header = header?.let { json.encodeToString(Header.serializer(), it) },
            baseStoryId = timestamp
        )
    }
}
