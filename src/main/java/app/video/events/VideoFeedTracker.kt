/*
 * Turns video feed playback and player actions into analytics events sent through TrackingFacade.
 * Played and stopped events are paired per story id through playedVideoIds: a played event is sent
 * at most once until a matching stopped event removes the id, and a stopped event is sent only if
 * that id was recorded. Every event starts from the shared properties made by buildProperties and
 * adds its own entries on top. Most events go out through track with analyticsOptions, while the
 * played event uses default options and also sends people counters, timestamps and extra log
 * events.
 */
package app.video.events

import android.util.Log
import androidx.collection.ArraySet
import app.ui.base.ScreenInfo
import app.videofeed2.VideoFeedItem
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking.logEvent
import tracking.trackEvent

class VideoFeedTracker(val screenInfo: ScreenInfo) {

    /**
     * Options that track uses for every event except Video Played: Firebase and Comscore are on
     * and Mixpanel is off.
     */
    private val analyticsOptions = TrackingOptions(
        firebaseEnabled = true,
        comscoreEnabled = true,
        mixpanelEnabled = false
    )
    /**
     * Holds the story ids that have had a played event sent but no stopped event yet, so repeated
     * played events are not sent twice.
     */
    private val playedVideoIds: ArraySet<Long?> = ArraySet()

    /**
     * Only TYPE_VIDEO_PLAYED and TYPE_VIDEO_STOPPED are handled here, and a story's played event
     * must come before its stopped event. Any other consumption type is ignored.
     */
    fun trackVideoPlayback(
        videoFeedItem: VideoFeedItem,
        videoEvent: VideoEvent.ConsumptionVideoEvent,
        scrollType: VideoScrollType,
        extendedPropertiesMap: Map<String, Any?>
    ) {
        val playbackInfo = videoEvent.playbackInfo
        val story = videoFeedItem.storyId

        if (videoEvent.type == VideoEvent.ConsumptionVideoEvent.TYPE_VIDEO_PLAYED) {
            // A repeated played event for a story that is still in the set sends nothing. The
            // message is written only when Timber has at least one tree.
            if (playedVideoIds.contains(story)) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Already tracking video played event for id: $story")
                }
            } else {
                playedVideoIds.add(story)
                // With Map plus, a key on the right replaces the same key on the left. So the
                // event-specific entries, and then extendedPropertiesMap, override the shared
                // properties.
                val props = buildProperties(screenInfo.previous, videoFeedItem, playbackInfo) + mapOf(
                    "Content Location" to videoFeedItem.location?.text,
                    "Text Article" to true,
                    "Scroll Type" to scrollType.toString(),
                    "Muted" to playbackInfo?.isMute
                )
                val playedProps = props + extendedPropertiesMap
                // Both timestamps are taken from the same current time. The first-viewed one goes
                // in as a once-only people property and the last-viewed one as a normal people
                // property.
                val lastViewed = mapOf("Last Video Viewed" to formatDate(Date()))
                val firstViewed = mapOf("First Video Viewed" to formatDate(Date()))
                val counters = mapOf("Video Viewed" to 1, "Content Consumed" to 1)
                // This call passes a fresh default TrackingOptions rather than analyticsOptions.
                TrackingFacade.trackEvent(
                    "Video Played",
                    playedProps,
                    peopleIncrements = counters,
                    peopleProperties = lastViewed,
                    peopleOnceProperties = firstViewed,
                    options = TrackingOptions()
                )
                // Starts the timer that the later "Video Consumed" event is measured against
                TrackingFacade.timeEvent("Video Consumed")
                TrackingFacade.logEvent("Content Viewed", emptyMap(), TrackingOptions(firebaseEnabled = true, mixpanelEnabled = false))
                TrackingFacade.logEvent(
                    "Video Consumed",
                    emptyMap(),
                    TrackingOptions(firebaseEnabled = false, mixpanelEnabled = false, timedEvent = true)
                )
            }
        } else if (videoEvent.type == VideoEvent.ConsumptionVideoEvent.TYPE_VIDEO_STOPPED) {
            // remove returns true only when the id was present. A stopped event with no earlier
            // played event is dropped, and so is a second stopped event for the same story.
            if (playedVideoIds.remove(story)) {
                val props = buildProperties(screenInfo.previous, videoFeedItem, playbackInfo) + mapOf(
                    "Content Location" to videoFeedItem.location?.text,
                    "Text Article" to true,
                    "Scroll Type" to scrollType.toString(),
                    "Current Duration" to playbackInfo?.let { it.currentLengthInMs / 1000f },
                    "Speed" to playbackInfo?.playbackSpeed
                )
                track(
                    "Video Consumed", props + extendedPropertiesMap
                )
            }
        }
    }

    /**
     * Seek types go to trackSeekAction, which adds seek fields. The other listed types go to
     * trackPlayerAction, and unknown types send nothing.
     */
    fun trackVideoEvent(videoFeedItem: VideoFeedItem, videoEvent: VideoEvent.ActionVideoEvent) {
        when (videoEvent.type) {
            VideoEvent.ActionVideoEvent.TYPE_MUTED -> trackPlayerAction(
                "Video Muted", videoFeedItem, videoEvent.playbackInfo
            )

            VideoEvent.ActionVideoEvent.TYPE_UN_MUTED -> trackPlayerAction(
                "Video Un-Muted", videoFeedItem, videoEvent.playbackInfo
            )

            VideoEvent.ActionVideoEvent.TYPE_RESUMED -> trackPlayerAction(
                "Video Resumed", videoFeedItem, videoEvent.playbackInfo
            )

            VideoEvent.ActionVideoEvent.TYPE_PAUSED -> trackPlayerAction(
                "Video Paused", videoFeedItem, videoEvent.playbackInfo
            )

            VideoEvent.ActionVideoEvent.TYPE_FORWARD_SKIP -> trackSeekAction(
                "Video Seek Forward", videoFeedItem, videoEvent.playbackInfo
            )

            VideoEvent.ActionVideoEvent.TYPE_BACKWARD_SKIP -> trackSeekAction(
                "Video Seek Backward", videoFeedItem, videoEvent.playbackInfo
            )

            VideoEvent.ActionVideoEvent.TYPE_SPEED_CHANGED -> trackPlayerAction(
                "Video Speed Toggled", videoFeedItem, videoEvent.playbackInfo
            )

            else -> {}
        }
    }

    /**
     * Sends the see-all click with the shared properties plus the current position and a fixed
     * video type.
     */
    fun trackSeeAllClicked(videoFeedItem: VideoFeedItem, playbackInfo: VideoPlaybackInfo?) {
        val props = buildProperties(screenInfo.previous, videoFeedItem, playbackInfo) + mapOf(
            "Current Duration" to playbackInfo?.let { it.currentLengthInMs / 1000f },
            "Video Type" to "Video Tab"
        )
        track(
            "Video See All Category Clicked", props
        )
    }

    private fun trackPlayerAction(
        eventName: String, videoFeedItem: VideoFeedItem, playbackInfo: VideoPlaybackInfo?
    ) {
        val props = buildProperties(screenInfo.previous, videoFeedItem, playbackInfo) + mapOf(
            "Current Duration" to playbackInfo?.let { it.currentLengthInMs / 1000f },
            "Video Type" to "Video Tab",
            "Speed" to playbackInfo?.playbackSpeed
        )
        track(
            eventName, props
        )
    }

    private fun trackSeekAction(
        eventName: String, videoFeedItem: VideoFeedItem, playbackInfo: VideoPlaybackInfo?
    ) {
        val props = buildProperties(screenInfo.previous, videoFeedItem, playbackInfo) + mapOf(
            "Current Duration" to playbackInfo?.let { it.currentLengthInMs / 1000f },
            "Video Type" to "Video Tab",
            "Speed" to playbackInfo?.playbackSpeed,
            "Seek Length" to playbackInfo?.seekLength?.let { it / 1000f },
            "Method" to playbackInfo?.seekMethod.toString()
        )
        track(
            eventName, props
        )
    }

    /**
     * Builds the properties that every event shares. A missing category, time, author or playback
     * info is left as a null value instead of leaving the key out.
     */
    fun buildProperties(
        source: String,
        videoFeedItem: VideoFeedItem,
        playbackInfo: VideoPlaybackInfo?
    ): Map<String, Any?> {
        // The id is sent as text, not as a number.
        val id = videoFeedItem.storyId.toString()
        val category = videoFeedItem.category?.nameEn
        val summary = videoFeedItem.videoSummary
        val publishTime = videoFeedItem.videoPublishedTime?.let { formatDate(it) }
        val modifiedTime = videoFeedItem.modifiedTime?.let { formatDate(it) }
        return mapOf(
            "Source" to source,
            "Source Section" to screenInfo.section,
            "Content ID" to id,
            "Content Category" to category,
            "Content Title" to summary.caption,
            "Content Type" to "Video",
            "URL" to summary.url,
            "Published Datetime" to publishTime,
            "Updated Datetime" to modifiedTime,
            "Author Name" to videoFeedItem.author?.text,
            "Video Length" to playbackInfo?.let { it.videoLengthInMs / 1000f }
        )
    }

    /**
     * Sends an event with no people updates, using the shared analyticsOptions.
     */
    fun track(eventName: String, props: Map<String, Any?>) {
        TrackingFacade.trackEvent(
            eventName,
            props,
            peopleIncrements = null,
            peopleProperties = null,
            peopleOnceProperties = null,
            options = analyticsOptions
        )
    }

    companion object {
        /**
         * A new formatter is made on every call, so no SimpleDateFormat instance is shared between
         * calls. Output is in UTC with seconds precision and has no milliseconds or zone suffix.
         */
        private fun formatDate(date: Date): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(date.time)
        }
    }
}
