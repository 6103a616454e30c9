/*
 * Converts two parsed video deep-link payloads into action-layer deep-link models. Both mappers
 * use the same rules. Location, category and author are built only when both their id and display
 * text are present. Time is parsed through the DateFormatter only when it is non-null. The
 * web-client payload becomes a detail model that wraps a summary, while the external payload
 * becomes the summary itself.
 */
package deeplink.intent

import app.date.DateFormatter
import com.valbeto.libraries.actions.data.Author
import com.valbeto.libraries.actions.data.Category
import com.valbeto.libraries.actions.data.Header
import com.valbeto.libraries.actions.data.Location
import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData
import com.valbeto.libraries.actions.data.VideoSummary
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import com.valbeto.libraries.deeplink.core.resolver.parser.models.VideoDetailWebClientDeepLinkData
import com.valbeto.libraries.deeplink.core.resolver.parser.models.VideoSummaryExternalDeepLinkData

/**
 * Unlike the external mapper, this one passes mediaType as the video type and wraps the summary
 * together with subsource and widget position.
 */
suspend fun VideoDetailWebClientDeepLinkData.toVideoDetailDeepLinkData(
  dateFormatter: DateFormatter,
  source: String,
  subsource: String?,
): VideoDetailDeepLinkData {
  // Map location
  val location = if (locationId != null && locationText != null) {
    Location(
      id = locationId,
      text = locationText,
    )
  } else {
    null
  }
  // Map video summary
  val videoSummary = VideoSummary(
    caption = videoText,
    url = url,
    type = mediaType,
  )
  // The header title reuses videoText, which is the same string used as the video caption.
  return VideoSummaryDeepLinkData(
    storyId = storyId,
    category = if (catDisplayName != null && catId != null) {
      // The English name falls back to "Unavailable". For example, if catId is set but
      // catDisplayName is null, the category is null even when catEngName is present.
      Category(
        id = catId,
        nameEn = catEngName ?: "Unavailable",
        displayName = catDisplayName,
        img = categoryImg,
      )
    } else {
      null
    },
    author = if (authorDisplayName != null && authorId != null) {
      Author(
        id = authorId,
        text = authorDisplayName,
      )
    } else {
      null
    },
    location = location,
    video = videoSummary,
    time = time?.let { dateFormatter.parse(it) },
    shareUrl = shareUrl,
    source = source,
    header = Header(
      title = videoText,
    ),
  ).let {
    // The same source is stored on both the outer detail model and the nested summary.
    VideoDetailDeepLinkData(
      source = source,
      videoSummaryDeepLinkData = it,
      subSource = subsource,
      widgetId = widgetId,
      widgetIndex = widgetIndex,
    )
  }
}

/**
 * Unlike the web-client mapper, this one sets no video type and no widget fields, and it always
 * sets showReadArticle to true.
 */
suspend fun VideoSummaryExternalDeepLinkData.toVideoSummaryDeepLinkData(
  dateFormatter: DateFormatter,
  source: String,
): VideoSummaryDeepLinkData {
  // Map location
  val location = if (locationId != null && locationText != null) {
    Location(
      id = locationId,
      text = locationText,
    )
  } else {
    null
  }
  // Map video data
  val video = VideoSummary(
    caption = videoText,
    url = videoUrl,
  )
  // Map category
  val category = if (catDisplayName != null && catId != null) {
    Category(
      id = catId,
      nameEn = catEnName ?: "Unavailable",
      displayName = catDisplayName,
      img = catImg,
    )
  } else {
    null
  }
  // Map author
  val author = if (authorDisplayName != null && authorId != null) {
    Author(
      id = authorId,
      text = authorDisplayName,
    )
  } else {
    null
  }
  // Parse time
  val parsedTime = time?.let { dateFormatter.parse(it) }

  // Build the deep link data
  return VideoSummaryDeepLinkData(
    storyId = storyId,
    category = category,
    author = author,
    location = location,
    video = video,
    time = parsedTime,
    shareUrl = shareUrl,
    showReadArticle = true,
    source = source,
    header = Header(title = videoText),
  )
}
