/*
 * Converts video feed items between three shapes: a network DTO into a database entity, that
 * entity into the domain item, and the domain item back into an entity. Nested objects are stored
 * as JSON strings and are rebuilt through the shared json instance. A null storyId is stored as
 * -1, and the entity-to-item mapper turns it back into null.
 */
package videofeed.mappers

import app.date.DateFormatter
import app.videofeed2.VideoFeedItem
import com.valbeto.features.videofeed.common.data.models.Author
import com.valbeto.features.videofeed.common.data.models.Category
import com.valbeto.features.videofeed.common.data.models.Header
import com.valbeto.features.videofeed.common.data.models.Location
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.util.Date

/**
 * ignoreUnknownKeys lets stored strings carry fields the models lack. coerceInputValues turns
 * nulls for non-null properties that have defaults, and unknown enum values, into those defaults.
 */
private val json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
}

// A stored storyId of -1 stands for a missing id.
internal suspend fun VideoFeedItemEntity.toVideoFeedItem(
    ioDispatcher: CoroutineDispatcher,
): VideoFeedItem = VideoFeedItem(
    storyId = if (storyId == -1L) null else storyId,
    mediaId = mediaId,
    templateType = templateType,
    category = category?.let {
        // Each nullable column is decoded on ioDispatcher, and only when it is present.
        withContext(ioDispatcher) { json.decodeFromString<Category>(it) }
    },
    author = author?.let {
        withContext(ioDispatcher) { json.decodeFromString<Author>(it) }
    },
    location = location?.let {
        withContext(ioDispatcher) { json.decodeFromString<Location>(it) }
    },
    videoSummary = withContext(ioDispatcher) {
        // videoSummary is non-null, so it is always decoded. A malformed string throws here and
        // the whole mapping fails.
        json.decodeFromString<VideoSummary>(videoSummary)
    },
    shareUri = shareUri,
    publishTime = publishTime,
    modifiedTime = modifiedTime,
    videoPublishedTime = videoPublishedTime,
    header = header?.let {
        withContext(ioDispatcher) { json.decodeFromString<Header>(it) }
    },
)

/**
 * Nested fields are stored as their toString text, which toVideoFeedItem later decodes as JSON. A
 * publishTime that is present but fails to parse becomes the current time. Blank modified or
 * published times become null without calling parse.
 */
internal suspend fun VideoFeedItemDTO.toVideoFeedItemEntity(
    dateFormatter: DateFormatter,
): VideoFeedItemEntity = VideoFeedItemEntity(
    storyId = storyId ?: -1,
    mediaId = mediaId ?: "",
    templateType = templateType,
    category = category?.toString(),
    author = author?.toString(),
    location = location?.toString(),
    videoSummary = videoSummary.toString(),
    shareUri = shareUri,
    publishTime = publishTime?.let { dateFormatter.parse(it) ?: Date() },
    modifiedTime = modifiedTime.takeUnless { it.isNullOrBlank() }?.let { dateFormatter.parse(it) },
    videoPublishedTime = videoPublishedTime.takeUnless { it.isNullOrBlank() }
        ?.let { dateFormatter.parse(it) },
    header = header?.toString(),
)

/**
 * Encoding runs entirely on ioDispatcher, and the dates are passed through unchanged.
 */
internal suspend fun VideoFeedItem.toVideoFeedItemEntity(
    ioDispatcher: CoroutineDispatcher,
): VideoFeedItemEntity = withContext(ioDispatcher) {
    VideoFeedItemEntity(
        storyId = storyId ?: -1,
        mediaId = mediaId ?: "",
        templateType = templateType,
        category = category?.let { json.encodeToString(it) },
        author = author?.let { json.encodeToString(it) },
        location = location?.let { json.encodeToString(it) },
        videoSummary = json.encodeToString(videoSummary),
        shareUri = shareUri,
        publishTime = publishTime,
        modifiedTime = modifiedTime,
        videoPublishedTime = videoPublishedTime,
        header = header?.let { json.encodeToString(it) },
    )
}
