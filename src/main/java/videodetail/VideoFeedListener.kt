/*
 * Connects the video feed adapter's callbacks to the VideoDetailFragment and its view model. Each
 * callback logs when a logger tree is present. It then either navigates, hands a request to the
 * view model, or builds an analytics payload and sends it through videoTelemetry. No state is kept
 * here, so every call reads current fragment and view-model values such as the pager item,
 * currentPage, posToScrollTypeMap and deep-link data. PageChangeCallback writes currentPage and
 * posToScrollTypeMap, and onVideoEvent reads them later, so a page selection must precede the
 * consumption events that are judged against it.
 */
package videodetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import event.Event
import app.device.RelativeTimeFormatter
import timber.log.Timber
import app.support.DeepLinks
import tracking.NavigationHelper
import app.video.PlaybackControls
import app.video.PlayerFactory
import app.video.VideoFeedAdapter.VideoFeedAdapterListener
import app.video.events.ConsumptionEvent
import app.video.events.ConsumptionType
import app.video.events.ScreenEventType
import app.video.events.VideoScrollType as ScrollType
import app.video.events.VideoActionType
import app.video.events.VideoAnalytics
import app.video.events.VideoConsumptionType
import app.video.events.VideoEvent
import app.video.events.VideoPlaybackInfo
import app.videofeed2.VideoFeedItem
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * Holds only the fragment reference and reads view-model state inside each callback, so it sees
 * changes made after it was created.
 */
internal class VideoFeedListener(private val fragment: VideoDetailFragment) :
    VideoFeedAdapterListener {

    /**
     * A new VolumeController is built on each read; instances agree because all read the same
     * view-model session props.
     */
    override fun getPlaybackControls(): PlaybackControls = VolumeController(fragment)

    override fun onImageEvent(pos: Int, videoFeedItem: VideoFeedItem, imageEvent: ConsumptionEvent<*>) {
        // Logs only when Timber.treeCount is positive, so the interpolated message is never
        // built otherwise; every callback below uses the same guard.
        if (Timber.treeCount > 0) {
            Timber.log(
                Log.DEBUG,
                null as Throwable?,
                "VIDEO: videoDetailFragment: imageEventListener : $pos, ${videoFeedItem.storyId}"
            )
        }
        // Only a consumed event of type IMAGE is reported; all other event classes and consumption
        // types are ignored.
        when (imageEvent) {
            is ConsumptionEvent.Consumption -> {
                when (imageEvent.type) {
                    ConsumptionType.IMAGE -> {
                        val vm = fragment.viewModel
                        val widgetId = fragment.videoDetailDeepLinkData.widgetId
                        with(vm.videoTelemetry) {
                            // The Sub Source value depends only on whether the deep link marks the
                            // video as inline.
                            val source = if (vm.deepLinkData.isInline) "Article Inline Video"
                            else "Article Preview Video"
                            // The index is one-based: an item at pos 0 is reported as Index 1.
                            val idx = pos + 1
                            val additionalPayload = mapOf("Sub Source" to source, "Index" to idx)
                            with(videoFeedItem) {
                                // The shared fields and additionalPayload are merged with
                                // Map.plus, where right-hand keys would win, but the two maps
                                // share no keys.
                                sendEvent(
                                    "Standalone Image Consumed",
                                    mapOf(
                                        "Source" to screenInfo.previous,
                                        "Source Section" to screenInfo.section,
                                        "Content ID" to storyId.toString(),
                                        "Media ID" to mediaId,
                                        "Widget ID" to widgetId,
                                        "Content Category" to category?.nameEn,
                                        "Image URL" to videoSummary.url,
                                        "Image Title" to videoSummary.caption
                                    ) + additionalPayload
                                )
                            }

                        }
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Wraps a news-detail deep link for this item in an Event on subscriptionNudge, tagged with
     * the current screen as source and pos as slot position; missing category fields stay null.
     */
    override fun onReadArticleClick(pos: Int, videoFeedItem: VideoFeedItem) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: videoDetailFragment: onReadArticleClickListener : $pos")
        }
        with(fragment.viewModel) {
            subscriptionNudge.value = Event(
                DeepLinks.toDeepLinkAction(
                    NewsDetailDeepLinkData(
                        storyId = videoFeedItem.storyId.toString(),
                        catId = videoFeedItem.category?.id?.toString(),
                        catEnName = videoFeedItem.category?.nameEn,
                        catDisplayName = videoFeedItem.category?.displayName,
                        title = videoFeedItem.videoSummary.caption,
                        source = screenInfo.current,
                        index = pos
                    )
                )
            )
        }
    }

    /**
     * Opens the item's category listing through NavigationHelper, then reports a see-all-category
     * click; nothing at all happens when the item has no category.
     */
    override fun onShareEvent(pos: Int, videoFeedItem: VideoFeedItem, playbackInfo: VideoPlaybackInfo?) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: videoDetailFragment: onCategoryClickListener : $pos, $playbackInfo")
        }
        videoFeedItem.category?.let {
            // requireContext throws when the fragment is detached, so this path must run while it
            // is attached.
            DeepLinks.toDeepLinkAction(
                NewsCategoryDeepLinkData(
                    catId = it.id.toString(),
                    catDisplayName = it.displayName,
                    catEngName = it.nameEn,
                    position = "-2",
                    source = "Video Section"
                )
            ).also { action -> NavigationHelper.navigate(action, fragment.requireContext()) }
            // Inside this let, it is the view model, shadowing the category bound by the outer
            // let.
            fragment.viewModel.let {
                with(it.videoTelemetry) {
                    val videoType = VideoAnalytics.startEventName(
                        pos,
                        it.deepLinkData.isInline,
                        galleryId = it.deepLinkData.widgetId
                    )
                    // Current Duration is the playback position in seconds as a Float: 12500 ms
                    // gives 12.5. It is null when playbackInfo is null.
                    val eventMap = buildEventProperties(
                        screenInfo.previous, videoFeedItem, playbackInfo
                    ) + mapOf("Current Duration" to playbackInfo?.let { info ->
                        (info.currentLengthInMs / 1000f)
                    }, "Video Type" to videoType)
                    sendEvent("Video See All Category Clicked", eventMap)
                }
            }
        }
    }

    override fun getPlayerPool(): RelativeTimeFormatter = fragment.relativeTimeFormatter

    override fun onLockedCtaClick(
        position: Int,
        ctaText: String?,
        lockType: String,
        videoFeedItem: VideoFeedItem
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(
                Log.DEBUG,
                null as Throwable?,
                "VIDEO: videoDetailFragment: subscriptionCtaClickListener : $position, $ctaText, $lockType"
            )
        }

        with(fragment.viewModel) {
            // Reports a locked-video CTA click with the story ID, a fixed Video Tab source,
            // publish time, duration, lock type and CTA text.
            subscriptionTelemetry.trackLockedVideoCtaClicked(
                videoFeedItem.storyId.toString(),
                contentType = "Video Tab",
                videoFeedItem.videoPublishedTime?.let {
                    // Publish time is written to second precision in UTC with no zone suffix.
                    // Locale.ENGLISH keeps the digits unlocalized, and a null publish time is
                    // passed as null.
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.ENGLISH
                    ).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(it.time)
                },
                videoFeedItem.videoSummary.duration,
                lockType,
                ctaText
            )
        }
    }

    override fun onActionClick(position: Int, time: Long, videoFeedItem: VideoFeedItem, type: String?) {
        if (Timber.treeCount > 0) {
            Timber.log(
                Log.DEBUG,
                null as Throwable?,
                "VIDEO: videoDetailFragment: onSeekProgressListener : pos: $position, time: $time, type: $type"
            )
        }
        // The two subscription checks differ only in the boolean passed to
        // checkForVideoSubscription; unrecognised type strings do nothing.
        when (type) {
            "check_subs_and_mark_viewed" -> {
                fragment.viewModel.checkForVideoSubscription(position, videoFeedItem, true)
            }

            "check_subscription" -> fragment.viewModel.checkForVideoSubscription(
                position,
                videoFeedItem,
                false
            )

            "mark_viewed" -> fragment.viewModel.markLanlaTro(videoFeedItem)

        }
    }

    override fun onVideoEvent(position: Int, videoFeedItem: VideoFeedItem, videoEvent: VideoEvent<*>) {
        // Consumption events are tracked only when the item could be visible. Action events become
        // named progress or seek telemetry. Screen events update resumedOnce and report the speed
        // menu opening.
        when (videoEvent) {
            is VideoEvent.ConsumptionVideoEvent -> {
                // Consumption types other than these two are not tracked.
                val couldBeVisible = when (videoEvent.type) {
                    VideoConsumptionType.VISIBILITY_EVENT -> {
                        // A visibility event counts only for the page the pager currently shows.
                        fragment.binding.viewPager.currentItem == position
                    }

                    VideoConsumptionType.PLAY_COMPLETED_EVENT -> {
                        var flag = false
                        // currentPage holds the page just left, as set by PageChangeCallback. A
                        // completion for that page is tracked once, then currentPage is cleared to
                        // -1 so repeats are dropped until the next page change.
                        if (fragment.currentPage == position) {
                            flag = true
                            fragment.currentPage = -1
                        }
                        flag
                    }

                    else -> false
                }
                if (couldBeVisible) {
                    // The scroll type is what PageChangeCallback stored for this position, or NONE
                    // when nothing was stored.
                    fragment.viewModel.trackVideoEvent(
                        videoFeedItem,
                        videoEvent, fragment.posToScrollTypeMap.get(position, ScrollType.NONE), position
                    )
                }
            }

            is VideoEvent.ActionVideoEvent -> {
                with(fragment) {
                    viewModel.run {
                        // Video Type is computed once per action from the position, inline flag
                        // and widget ID, and is shared by every branch below.
                        val videoType =
                            VideoAnalytics.startEventName(
                                position,
                                deepLinkData.isInline,
                                galleryId = deepLinkData.widgetId
                            )
                        with(videoTelemetry) {
                            when (videoEvent.type) {
                                VideoActionType.MUTE -> {
                                    trackVideoProgress(
                                        "Video Muted",
                                        videoFeedItem,
                                        videoEvent.playbackInfo,
                                        videoType
                                    )
                                }

                                VideoActionType.UNMUTE -> {
                                    trackVideoProgress(
                                        "Video Un-Muted",
                                        videoFeedItem,
                                        videoEvent.playbackInfo,
                                        videoType
                                    )
                                }

                                VideoActionType.RESUME -> {
                                    trackVideoProgress(
                                        "Video Resumed",
                                        videoFeedItem,
                                        videoEvent.playbackInfo,
                                        videoType
                                    )
                                }

                                VideoActionType.PAUSE -> {
                                    trackVideoProgress(
                                        "Video Paused",
                                        videoFeedItem,
                                        videoEvent.playbackInfo,
                                        videoType
                                    )
                                }

                                // Seeks go through trackVideoSeek; mute, unmute, resume, pause and
                                // speed changes go through trackVideoProgress; other action types
                                // send nothing.
                                VideoActionType.SEEK_FORWARD -> {
                                    trackVideoSeek(
                                        "Video Seek Forward",
                                        videoFeedItem,
                                        videoEvent.playbackInfo,
                                        videoType
                                    )
                                }

                                VideoActionType.SEEK_BACKWARD -> {
                                    trackVideoSeek(
                                        "Video Seek Backward",
                                        videoFeedItem,
                                        videoEvent.playbackInfo,
                                        videoType
                                    )
                                }

                                VideoActionType.PLAYBACK_SPEED -> {
                                    trackVideoProgress(
                                        "Video Speed Toggled",
                                        videoFeedItem,
                                        videoEvent.playbackInfo,
                                        videoType
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }

            }

            is VideoEvent.ScreenVideoEvent -> {
                with(fragment) {
                    when (videoEvent.type) {
                        // resumedOnce becomes the negation of isPlaying: a pause while playing
                        // sets false, and a pause while not playing sets true. Missing playback
                        // info defaults it to true.
                        ScreenEventType.PAUSE -> resumedOnce = videoEvent.playbackInfo?.isPlaying?.not() ?: true
                        else -> {}
                    }
                    viewModel.run {
                        with(videoTelemetry) {
                            when (videoEvent.type) {
                                // Only opening the speed menu is reported, with the same payload
                                // shape as the see-all-category event and Current Duration in
                                // seconds.
                                ScreenEventType.SPEED_MENU_OPEN -> {
                                    val videoType =
                                        VideoAnalytics.startEventName(
                                            position,
                                            deepLinkData.isInline,
                                            galleryId = deepLinkData.widgetId
                                        )
                                    val eventMap = buildEventProperties(
                                        screenInfo.previous, videoFeedItem, videoEvent.playbackInfo
                                    ) + mapOf(
                                        "Current Duration" to videoEvent.playbackInfo?.let { info ->
                                            (info.currentLengthInMs / 1000f)
                                        },
                                        "Video Type" to videoType
                                    )
                                    sendEvent("Video Speed Toggle Menu Opened", eventMap)
                                }

                                else -> {}
                            }

                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onBookmarkChanged(position: Int, videoFeedItem: VideoFeedItem) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: videoDetailFragment: onShareClickListener : $position")
        }
        with(fragment.viewModel) {
            // Runs OnShareClicked on viewModelScope, so the work follows the view model's lifetime
            // rather than the fragment view; this@with passes the view model itself.
            viewModelScope.launch {
                OnShareClicked(this@with, videoFeedItem)()
            }
        }
    }

    /**
     * A new VideoPlayerFactory around the fragment is returned on each read.
     */
    override fun getPlayerFactory(): PlayerFactory = VideoPlayerFactory(fragment)
}
