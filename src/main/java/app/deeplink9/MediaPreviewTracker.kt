/*
 * The media-preview video screen's telemetry: the properties its played and consumed events carry
 * (where the video was opened from and the article it belongs to), and the options the detailed
 * consumed event is sent with.
 */
package app.deeplink9

import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.MediaPreviewVideoDeepLinkData
import tracking.TrackingOptions

class MediaPreviewTracker(val screenInfo: ScreenInfo) {
    val trackingOptions = TrackingOptions(true, true, false)

    fun eventProperties(data: MediaPreviewVideoDeepLinkData): Map<String, Any?> = mapOf(
        "Source" to screenInfo.previous,
        "Source Section" to screenInfo.section,
        "Sub Source" to data.subSource,
        "Content ID" to data.contentId,
        "Content Category" to data.categoryNameEn,
        "Content Title" to data.contentTitle,
        "Content Type" to "Video",
        "Published Datetime" to data.publishedDateTime,
        "Author Name" to data.authorName,
        "Video Title" to data.videoTitle,
        "Video Length" to data.videoLength,
    )
}
