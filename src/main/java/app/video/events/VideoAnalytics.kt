/*
 * Builds analytics payloads for video feed items and sends them through TrackingFacade with one
 * fixed set of tracking options. buildEventProperties gathers content fields from a VideoFeedItem
 * along with the screen section. The two track methods add playback figures, converted from
 * milliseconds to seconds, before sending. Companion helpers format timestamps in UTC and choose
 * event names from a type code, an inline flag and a gallery id.
 */
package app.video.events

import androidx.collection.ArraySet
import app.ui.base.ScreenInfo
import app.videofeed2.VideoFeedItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import tracking.TrackingFacade
import tracking.TrackingOptions

class VideoAnalytics(
    val screenInfo: ScreenInfo,
) {
    companion object {
        fun formatUtcTimestamp(utcTimestamp: Date): String {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // The output has no milliseconds and no zone suffix.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(utcTimestamp.time)
        }

        /**
         * Only type 0 looks at context, and a gallery id outranks the inline flag. For example,
         * type 0 with isInline true and galleryId 5 gives "Gallery Video Consumed", while any
         * non-zero type gives "Video Consumed" whatever the other arguments are.
         */
        fun consumedEventName(type: Int, isInline: Boolean, galleryId: Long?): String {
            return if (type == 0) {
                when {
                    galleryId != null -> "Gallery Video Consumed"
                    isInline -> "Article Inline Video Consumed"
                    else -> "Article Preview Video Consumed"
                }
            } else {
                "Video Consumed"
            }
        }

        /**
         * Uses the same precedence as consumedEventName; a non-zero type always yields "Video
         * Autoplay".
         */
        fun startEventName(type: Int, isInline: Boolean, galleryId: Long?): String {
            return if (type == 0) {
                when {
                    galleryId != null -> "Gallery Video"
                    isInline -> "Article Inline Video"
                    else -> "Article Preview Video"
                }
            } else {
                "Video Autoplay"
            }
        }
    }

    /**
     * Every event from this instance is sent with these same options.
     */
    private val eventConfig = TrackingOptions(
        firebaseEnabled = true,
        comscoreEnabled = true,
        mixpanelEnabled = false
    )

    private val trackedIds = ArraySet<Long>()

    /**
     * Null fields remain in the map as null values rather than being dropped. A null playbackInfo
     * makes "Video Length" null.
     */
    fun buildEventProperties(
        source: String,
        item: VideoFeedItem,
        playbackInfo: VideoPlaybackInfo?
    ): Map<String, Any?> {
        val id = item.storyId.toString()
        val category = item.category?.nameEn
        val title = item.videoSummary.caption
        val type = "Video"
        val url = item.videoSummary.url
        val publishedDateTime = item.videoPublishedTime?.let(::formatUtcTimestamp)
        val updatedDateTime = item.modifiedTime?.let(::formatUtcTimestamp)
        val author = item.author?.text
        // Converts milliseconds to fractional seconds, so 90500 becomes 90.5.
        val duration = playbackInfo?.videoLengthInMs?.div(1000F)
        return mapOf(
            "Source" to source,
            "Source Section" to screenInfo.section,
            "Content ID" to id,
            "Content Category" to category,
            "Content Title" to title,
            "Content Type" to type,
            "URL" to url,
            "Published Datetime" to publishedDateTime,
            "Updated Datetime" to updatedDateTime,
            "Author Name" to author,
            "Video Length" to duration,
        )
    }

    fun trackVideoProgress(
        eventName: String,
        item: VideoFeedItem,
        playbackInfo: VideoPlaybackInfo?,
        videoType: String
    ) {
        // The previous screen is used as the source, while the section comes from the current
        // screen info.
        val baseProperties = buildEventProperties(screenInfo.previous, item, playbackInfo)
        val currentDuration = playbackInfo?.currentLengthInMs?.div(1000F)
        val speed = playbackInfo?.playbackSpeed
        // The plus operator builds a new map, and the playback keys are added after the content
        // keys.
        val properties = baseProperties + mapOf(
            "Current Duration" to currentDuration,
            "Video Type" to videoType,
            "Speed" to speed
        )
        sendEvent(eventName, properties)
    }

    fun trackVideoSeek(
        eventName: String,
        item: VideoFeedItem,
        playbackInfo: VideoPlaybackInfo?,
        videoType: String
    ) {
        val baseProperties = buildEventProperties(screenInfo.previous, item, playbackInfo)
        val currentDuration = playbackInfo?.currentLengthInMs?.div(1000F)
        val speed = playbackInfo?.playbackSpeed
        // 2500 ms of seek becomes 2.5 s; it is null when playbackInfo or seekLength is null.
        val seekLength = playbackInfo?.seekLength?.div(1000F)
        // toString on a null receiver returns the text "null", so "Method" is never a null value.
        val seekMethod = playbackInfo?.seekMethod.toString()
        val properties = baseProperties + mapOf(
            "Current Duration" to currentDuration,
            "Video Type" to videoType,
            "Speed" to speed,
            "Seek Length" to seekLength,
            "Method" to seekMethod
        )
        sendEvent(eventName, properties)
    }

    fun sendEvent(eventName: String, properties: Map<String, Any?>) {
        TrackingFacade.trackEventWithParams(eventName, properties, options = eventConfig)
    }
}
