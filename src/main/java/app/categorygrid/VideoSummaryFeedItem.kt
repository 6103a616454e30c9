/*
 * The video that a summary link carries, as the feed item that the summary screen plays: its ids
 * as numbers (a link leaves an absent category, author or location with an empty id), its time as
 * both the story's and the video's publish time.
 */
package app.categorygrid

import app.videofeed2.VideoFeedItem
import com.valbeto.features.videofeed.common.data.models.Author
import com.valbeto.features.videofeed.common.data.models.Category
import com.valbeto.features.videofeed.common.data.models.Header
import com.valbeto.features.videofeed.common.data.models.Location
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData

fun VideoSummaryDeepLinkData.toFeedItem() = VideoFeedItem(
    storyId = storyId?.toLongOrNull(),
    mediaId = mediaId,
    templateType = null,
    category = category?.let { c -> c.id.toLongOrNull()?.let { Category(it, c.nameEn, c.displayName, c.img) } },
    author = author?.let { a -> a.id.toLongOrNull()?.let { Author(it, a.text) } },
    location = location?.let { l -> l.id.toLongOrNull()?.let { Location(it, l.text) } },
    videoSummary = VideoSummary(video.caption, video.url, video.thumbUrl, type = video.type),
    shareUri = shareUrl,
    publishTime = time,
    modifiedTime = null,
    videoPublishedTime = time,
    header = header?.let { Header(it.title, it.slug) },
)
