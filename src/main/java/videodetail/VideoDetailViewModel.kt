/*
 * Drives the video detail pager: the videos of a story or a widget (the deep link's source id),
 * paged from the detail repository, with the page changes turned into per-item playback states as
 * on the video feed. It fetches the pager again when it opens (RefreshVideoDetail), moves viewed
 * videos behind the others, and before a video is marked viewed checks the paywall meter, whose
 * nudge or blocker it hands to the screen. The continuation classes of this package run its
 * suspended steps and read the members they need.
 */
package videodetail

import app.video.events.VideoEvent
import app.video.events.VideoFeedTracker
import app.video.events.VideoScrollType
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Listing
import app.actions.toDeepLinkAction
import app.config.flags.RemoteConfigFlag
import app.deeplink6.Openable
import app.di.service.SubscriptionTracker
import app.features.FeatureRegistry
import app.network.result.Result
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.subscription.VideoSubscriptionStatusData
import app.ui.base.ScreenInfo
import app.update.getOrNull
import app.video.events.VideoAnalytics
import app.videofeed2.ItemChanged
import app.videofeed2.VideoFeedItem
import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData
import com.valbeto.libraries.actions.data.VideoFeedSubscriptionNudgeDeepLinkData
import coroutine.cancelIfActive
import event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launchsource.LaunchSource
import tracking.DayEventTracking
import ui.textscale.TextScaleState
import video.detail.usecase.IsScrollFtueShownUseCase
import video.detail.usecase.IsVideoDetailViewedUseCase
import video.detail.usecase.MarkScrollFtueUseCase
import video.detail.usecase.MarkVideoDetailViewedUseCase
import video.detail.usecase.ShuffleVideoDetailUseCase
import video.detail.usecase.VideoDetailRefreshUseCase
import video.detail.usecase.VideoDetailRepositoryHolder
import videofeed.AdjacentPagesUseCase
import videofeed.PreloadPagesUseCase
import videofeed.VideoShareData
import videofeed.VideoShareUseCase
import videofeed.VideoStatePageChangeRequest

class VideoDetailViewModel(
    context: Context,
    repositoryHolder: VideoDetailRepositoryHolder,
    val refreshUseCase: VideoDetailRefreshUseCase,
    val deepLinkData: VideoDetailDeepLinkData,
    val changeVideoStateUseCase: AdjacentPagesUseCase,
    val playVideoStateUseCase: PreloadPagesUseCase,
    // Reads whether the pager's last page has come (the screen's "all watched" row)
    val endReachedIdentifierUseCase: IsScrollFtueShownUseCase,
    val videoShareUseCase: VideoShareUseCase,
    private val getVideoSubscriptionPromptDataUseCase: GetVideoSubscriptionPromptDataUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    val videoTelemetry: VideoAnalytics,
    val screenInfo: ScreenInfo,
    val dayEventTracking: DayEventTracking,
    val subscriptionTelemetry: SubscriptionTracker,
    // Reads whether the swipe-up hint is still to be shown
    val showScrollFtueUseCase: IsVideoDetailViewedUseCase,
    private val markVideoDetailViewedUseCase: MarkVideoDetailViewedUseCase,
    val videoAppSessionProps: TextScaleState,
    val markScrollFtueUseCase: MarkScrollFtueUseCase,
    val shuffleVideoDetailUseCase: ShuffleVideoDetailUseCase,
) : ViewModel() {

    val listing: Listing<VideoFeedItem> = repositoryHolder(
        viewModelScope, resolveSourceId(deepLinkData),
        if (deepLinkData.widgetId != null) LaunchSource.WIDGET else LaunchSource.STORY, PAGE_SIZE,
    )
    val networkStateLive = listing.networkState.asLiveData()
    val pagedListLive = listing.pagedList.asLiveData()

    val isLoading = MutableLiveData(true)
    val ftueVisible = MutableLiveData<Event<Boolean>>()
    val scrollProgress = MutableLiveData<Event<Float>>()
    // The share sheet's data for the video whose share was tapped
    val pendingEvent = MutableLiveData<Event<VideoShareData>>()
    // Screens to open: the news detail of a video, the meter's nudge
    val subscriptionNudge = MutableLiveData<Event<Openable>>()
    // The blocker for the page at the given position
    val blockerState = MutableLiveData<Event<Pair<Int, VideoSubscriptionStatusData>>>()

    private val videoStateChanges = MutableLiveData<VideoStatePageChangeRequest>()

    /** The playback state of the pages around the latest one selected, as on the video feed */
    @Suppress("UNCHECKED_CAST")
    val videoStateData: LiveData<List<ItemChanged>> = videoStateChanges.switchMap { request ->
        liveData<Any?>(viewModelScope.coroutineContext) {
            ItemChangedLiveDataContinuation(this, request, this@VideoDetailViewModel)
        }
    } as LiveData<List<ItemChanged>>

    private var subscriptionCheckJob: Job? = null

    init {
        viewModelScope.launch { RefreshVideoDetail(this@VideoDetailViewModel, deepLinkData)() }
        if (FeatureRegistry[RemoteConfigFlag.DeprioritizeContentEnableFlag]) {
            viewModelScope.launch { ShuffleVideosDetail(this@VideoDetailViewModel)() }
        }
        viewModelScope.launch { CheckForFtueContinuation(this@VideoDetailViewModel) }
    }

    fun onPageChanged(position: Int, videoState: Int) {
        videoStateChanges.value = VideoStatePageChangeRequest(position, videoState)
    }

    /**
     * As on the video feed: unless the user is logged in with the paywall off, the meter is asked
     * about the video; a NUDGE opens the meter's nudge, a BLOCKER stops the video at its page.
     * Without a blocker, a video that goes on playing is marked viewed.
     */
    fun checkForVideoSubscription(position: Int, videoFeedItem: VideoFeedItem, continuePlayVideo: Boolean) {
        subscriptionCheckJob.cancelIfActive()
        subscriptionCheckJob = viewModelScope.launch {
            var isBlocker = false
            val isUserLogin = getLoginStatusUseCase(Unit).getOrNull()
            if (isUserLogin != true || FeatureRegistry[RemoteConfigFlag.HybDigitalPaywallFlag].toBoolean()) {
                val result = getVideoSubscriptionPromptDataUseCase(videoFeedItem.storyId.toString()).getOrNull()
                if (result is Result.Success) {
                    val subscriptionData = result.data
                    val prompt = subscriptionData.prompt
                    when (prompt?.viewType) {
                        "NUDGE" -> subscriptionNudge.value = Event(
                            VideoFeedSubscriptionNudgeDeepLinkData(
                                prompt.header, prompt.subHead,
                                prompt.cta.lastOrNull { it.type == "PREMIUM" }?.text,
                                prompt.cta.lastOrNull { it.type == "CLOSE" }?.text,
                                videoFeedItem.videoSummary.thumbUrl, videoFeedItem.storyId.toString(),
                            ).toDeepLinkAction()
                        )
                        "BLOCKER" -> blockerState.value = Event(position to subscriptionData)
                    }
                    subscriptionData.paywallStats?.let {
                        if (prompt != null) SubscriptionTracker.trackMeterInfo(it.remainingStories, it.meterLimit, it.meterEndDate)
                    }
                    isBlocker = prompt?.viewType == "BLOCKER"
                }
            }
            if (continuePlayVideo && !isBlocker) markLanlaTro(videoFeedItem)
        }
    }

    /** Stores the video as viewed (with its publish time), when viewed videos are moved behind */
    fun markLanlaTro(item: VideoFeedItem) {
        val storyId = item.storyId ?: return
        if (FeatureRegistry[RemoteConfigFlag.DeprioritizeContentEnableFlag]) {
            viewModelScope.launch {
                markVideoDetailViewedUseCase(MarkVideoDetailViewedUseCase.Param(storyId, lastModifiedTimeStamp = item.publishTime?.time))
            }
        }
    }

    private val videoFeedTracker = VideoFeedTracker(screenInfo)

    /**
     * As on the video feed: a player's consumption of the page's video is reported with how the
     * page was reached, its one-based index and the link's sub source.
     */
    fun trackVideoEvent(item: VideoFeedItem, event: VideoEvent<*>, scrollType: VideoScrollType, position: Int) {
        if (event is VideoEvent.ConsumptionVideoEvent) {
            videoFeedTracker.trackVideoPlayback(item, event, scrollType, mapOf("Sub Source" to deepLinkData.subSource, "Index" to position + 1))
        }
    }

    companion object {
        const val PAGE_SIZE = 10

        /** The pager's base story: the widget's id, else the story's, else none (-1) */
        fun resolveSourceId(deepLinkData: VideoDetailDeepLinkData): Long =
            deepLinkData.widgetId ?: deepLinkData.videoSummaryDeepLinkData?.storyId?.toLongOrNull() ?: -1L
    }
}
