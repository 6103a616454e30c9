/*
 * Routes callbacks from the video feed adapter's items to the fragment's view model. Article and
 * category clicks become deep links, and locked CTA clicks and speed-menu openings become tracking
 * calls. Seek progress triggers subscription checks or view marking, and share runs in the view
 * model's coroutine scope. Consumption events are filtered by page using state that
 * PageChangeListener writes into the fragment, savedPagePosition and posToScrollTypeMap, so
 * tracking depends on what the last page selection recorded. The getters for playback controls and
 * the player factory build a new wrapper on each read, each delegating to the same fragment.
 */
package videofeed.player

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.device.RelativeTimeFormatter
import app.support.DeepLinks
import app.video.PlaybackControls
import app.video.PlayerFactory
import app.video.VideoFeedAdapter
import app.video.events.ConsumptionEvent
import app.video.events.ScreenEventType
import app.video.events.VideoConsumptionType
import app.video.events.VideoScrollType as ScrollType
import app.video.events.VideoEvent
import app.video.events.VideoPlaybackInfo
import app.videofeed2.VideoFeedItem
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import event.Event
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import tracking.NavigationHelper

class VideoFeedItemListener(private val feedFragment: VideoFeedFragment) :
    VideoFeedAdapter.VideoFeedAdapterListener {
    /**
     * A new VolumeControl is built on every read; it holds no state, because the volume lives in
     * the view model's session props.
     */
    override fun getPlaybackControls(): PlaybackControls = VolumeControl(feedFragment)

    override fun onImageEvent(
        position: Int,
        videoFeedItem: VideoFeedItem,
        imageEvent: ConsumptionEvent<*>
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedFragment: imageEventListener : $position, $videoFeedItem")
        }
    }

    override fun onReadArticleClick(position: Int, videoFeedItem: VideoFeedItem) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedFragment: onReadArticleClickListener : $position")
        }
        feedFragment.apply {
            val category = videoFeedItem.category
            // Posting a one-shot Event to deepLinkEvent leaves navigation to whoever observes it.
            // The link is built from the item's id, category fields, video URL, the current screen
            // and the tapped position.
            viewModel.subscriptionPromptState.value =
                Event(
                    DeepLinks.toDeepLinkAction(
                        NewsDetailDeepLinkData(
                            storyId = videoFeedItem.storyId.toString(),
                            catId = category?.id?.toString(),
                            catDisplayName = category?.displayName,
                            catEnName = category?.nameEn,
                            sourceURL = videoFeedItem.videoSummary.url,
                            source = viewModel.screenInfo.current,
                            index = position,
                        )
                    ),
                )
        }
    }

    override fun onShareEvent(
        position: Int,
        videoFeedItem: VideoFeedItem,
        playbackInfo: VideoPlaybackInfo?
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedFragment: onCategoryClickListener : $position, $playbackInfo")
        }
        // Items without a category do nothing here: no navigation and no see-all tracking.
        videoFeedItem.category?.let {
            DeepLinks.toDeepLinkAction(
                NewsCategoryDeepLinkData(it.id.toString(), it.displayName, it.nameEn, "-2", "Video Section")
            ).also { action ->
                NavigationHelper.navigate(action, feedFragment.requireContext())
                // Tracking runs only after navigation has been requested, inside the same block.
                feedFragment.viewModel.videoTelemetry.trackSeeAllClicked(videoFeedItem, playbackInfo)
            }
        }
    }

    override fun getPlayerPool(): RelativeTimeFormatter = feedFragment.relativeTimeFormatter

    override fun onLockedCtaClick(
        position: Int,
        ctaText: String?,
        lockType: String,
        videoFeedItem: VideoFeedItem
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(
                3,
                null as Throwable?,
                "VIDEO : videoFeedFragment: subscriptionCtaClickListener : $position, $ctaText, $lockType"
            )
        }
        feedFragment.apply {
            // A null publishedAt passes null to the tracker; the fixed English locale and UTC zone
            // keep the string independent of the device's settings.
            val publishedAt = videoFeedItem.videoPublishedTime?.let {
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                format.timeZone = TimeZone.getTimeZone("UTC")
                format.format(it.time)
            }
            viewModel.subscriptionTelemetry.trackLockedVideoCtaClicked(
                videoFeedItem.storyId.toString(),
                "Video Tab",
                publishedAt,
                videoFeedItem.videoSummary.duration,
                lockType,
                ctaText
            )
        }
    }

    override fun onActionClick(
        position: Int,
        progress: Long,
        videoFeedItem: VideoFeedItem,
        type: String?
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedFragment: onSeekProgressListener : $position, $progress, $type")
        }
        feedFragment.apply {
            // Type strings not listed here are ignored. The first two cases differ only in the
            // boolean flag, which is true when the type also asks to mark the video viewed.
            when (type) {
                "check_subs_and_mark_viewed" -> {
                    viewModel.checkForVideoSubscription(position, videoFeedItem, true)
                }

                "check_subscription" -> {
                    viewModel.checkForVideoSubscription(position, videoFeedItem, false)
                }

                "mark_viewed" -> {
                    viewModel.markLanlaTro(videoFeedItem)
                }
            }
        }
    }

    override fun onVideoEvent(
        position: Int,
        videoFeedItem: VideoFeedItem,
        videoEvent: VideoEvent<*>
    ) {
        feedFragment.apply {
            when (videoEvent) {
                is VideoEvent.ConsumptionVideoEvent -> {
                    // Only the page the event belongs to is tracked; a match on the previous page is used up once.
                    val isEventForPosition = when (videoEvent.type) {
                        // A completed consumption counts only while the pager still shows this
                        // item's page, so events from a page the user already left are dropped.
                        VideoConsumptionType.VISIBILITY_EVENT -> binding!!.viewPager.currentItem == position
                        // Example: moving from page 3 to page 4 stores 3, so the first prefetch
                        // event for position 3 is tracked and later ones are not.
                        VideoConsumptionType.PLAY_COMPLETED_EVENT -> if (savedPagePosition == position) {
                            savedPagePosition = -1
                            true
                        } else {
                            false
                        }
                        else -> false
                    }
                    if (isEventForPosition) {
                        // Positions never recorded by a page selection default to ScrollType.NONE.
                        viewModel.trackVideoConsumption(
                            videoFeedItem,
                            videoEvent,
                            posToScrollTypeMap.get(position, ScrollType.NONE)
                        )
                    }
                }
                is VideoEvent.ActionVideoEvent -> viewModel.videoTelemetry.trackVideoEvent(
                    videoFeedItem,
                    videoEvent
                )
                is VideoEvent.ScreenVideoEvent -> {
                    if (videoEvent.type == ScreenEventType.PAUSE) {
                        // wasPaused becomes true when playback info is missing or the player was
                        // not playing at the moment the page paused.
                        wasPaused = videoEvent.playbackInfo?.isPlaying != true
                    }
                    viewModel.videoTelemetry.run {
                        when (videoEvent.type) {
                            ScreenEventType.SPEED_MENU_OPEN -> {
                                val videoPlaybackInfo = videoEvent.playbackInfo
                                val properties = buildProperties(
                                    screenInfo.previous,
                                    videoFeedItem,
                                    videoPlaybackInfo
                                )

                                // Current Duration is reported in seconds, so 12500 ms becomes
                                // 12.5; missing playback info gives a null value.
                                val durationProperty = mapOf(
                                    "Current Duration" to videoPlaybackInfo?.run {
                                        currentLengthInMs / 1000F
                                    },
                                    "Video Type" to "Video Tab"
                                )
                                // When keys collide, the right-hand map wins, so these two entries
                                // override any base property with the same name.
                                track(
                                    "Video Speed Toggle Menu Opened",
                                    properties + durationProperty
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onBookmarkChanged(position: Int, videoFeedItem: VideoFeedItem) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedFragment: onShareClickListener : $position")
        }
        feedFragment.apply {
            viewModel.run {
                // Because shareVideo is launched in viewModelScope, it outlives this click
                // callback and is cancelled when the view model is cleared.
                viewModelScope.launch {
                    shareVideo(videoFeedItem)
                }
            }
        }
    }

    /**
     * Each read returns a new factory bound to the fragment.
     */
    override fun getPlayerFactory(): PlayerFactory = ExoPlayerFactory(feedFragment)
}
