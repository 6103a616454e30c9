/*
 * Converts video feed items from the network DTO into the stored VideoDetailItemEntity, and from
 * that entity into a VideoFeedItem. The entity keeps nested objects as strings: the DTO mapper
 * stores each one's toString, and toVideoDetailItem decodes them with the shared json instance on
 * the given dispatcher. A missing story id is stored as -1 and comes back as null.
 */
package app.videofeed.detail

import app.date.DateFormatter
import app.videofeed2.VideoFeedItem
import com.valbeto.features.videofeed.common.data.models.Author
import com.valbeto.features.videofeed.common.data.models.Category
import com.valbeto.features.videofeed.common.data.models.Header
import com.valbeto.features.videofeed.common.data.models.Location
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.Date

/**
 * Unknown keys in a stored string are skipped rather than failing the decode.
 */
val json = Json {
  ignoreUnknownKeys = true
  encodeDefaults = true
}

suspend fun VideoDetailItemEntity.toVideoDetailItem(dispatcher: CoroutineDispatcher): VideoFeedItem {
  // -1 is stored when the story id is missing
  val storyId = if (storyId == -1L) null else storyId
  return VideoFeedItem(
    storyId,
    mediaId,
    templateType,
    category?.let { withContext(dispatcher) { json.decodeFromString<Category>(it) } },
    author?.let { withContext(dispatcher) { json.decodeFromString<Author>(it) } },
    location?.let { withContext(dispatcher) { json.decodeFromString<Location>(it) } },
    withContext(dispatcher) { json.decodeFromString<VideoSummary>(videoSummary) },
    shareUri,
    publishTime,
    modifiedTime,
    videoPublishedTime,
    header?.let { withContext(dispatcher) { json.decodeFromString<Header>(it) } },
  )
}

suspend fun VideoFeedItemDTO.toVideoDetailItemEntity(
  dateFormatter: DateFormatter,
  timeStamp: Long
): VideoDetailItemEntity {
  val storyId: Long = this.storyId ?: -1L
  // toVideoDetailItem reverses the -1 story id, but an empty media id stays empty.
  val mediaId: String = this.mediaId ?: ""
  val templateType = this.templateType
  val category = this.category?.toString()
  val author = this.author?.toString()
  val location = this.location?.toString()
  val videoSummary = videoSummary.toString()
  val shareUri = this.shareUri
  // an unparseable publish time falls back to the current time
  val publishTime = this.publishTime?.let { dateFormatter.parse(it) ?: Date() }
  // A blank modified or published time becomes null before parsing, so these two never fall back
  // to the current time the way publishTime does. If parse returns null, the field stays null.
  val modifiedTime =
    this.modifiedTime?.ifBlank { null }?.let { dateFormatter.parse(it) }
  val videoPublishedTime =
    this.videoPublishedTime?.ifBlank { null }?.let { dateFormatter.parse(it) }
  val header = this.header?.toString()
  return VideoDetailItemEntity(
    storyId, mediaId, templateType, category, author, location, videoSummary, shareUri,
    publishTime, modifiedTime, videoPublishedTime, header, timeStamp
  )
}
