/*
 * Drives a paged video feed screen. It builds a paged listing from the feed use case and exposes
 * its network state and pages as LiveData. Page changes become per-item playback states, and
 * auto-refresh and stale-feed signals can reload the feed. Before a video is marked viewed, a
 * subscription check may emit a nudge or blocker event. The init blocks and property initializers
 * run in the order they are written, so `feedListing` and `autoRefreshEventHandler` are assigned
 * before anything reads them. The shared `screenState` is always updated by copying its current
 * value.
 */
package videofeed.player

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.AutoRefreshViewModelEventHandler
import androidx.paging.Listing
import androidx.paging.RefreshDataState
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import com.valbeto.libraries.actions.data.VideoFeedSubscriptionNudgeDeepLinkData
import coroutine.cancelIfActive
import app.actions.toDeepLinkAction
import domain.AutoRefreshUseCase
import videofeed.AdjacentPagesUseCase as ChangeVideoStateUseCase
import videofeed.ReadVideoFeedFlagUseCase as EndReachedIdentifierUseCase
import videofeed.MarkVideoFeedScrollFtueUseCase
import videofeed.MarkLanlaTroUseCase
import videofeed.PreloadPagesUseCase as PlayVideoStateUseCase
import videofeed.ReadScrollFtueFlagUseCase as ShowVideoFeedScrollFtueUseCase
import videofeed.ShuffleVideoFeedUseCase
import videofeed.VideoFeedAutoRefreshUseCase
import videofeed.VideoFeedRefreshConfig as VideoFeedConfig
import videofeed.VideoFeedNavigation
import videofeed.VideoFeedRepositoryWrapper as VideoFeedUseCase
import videofeed.VideoLastTimeUpdateUseCase
import videofeed.VideoShareUseCase
import videofeed.VideoShareData
import videofeed.VideoStatePageChangeRequest as VideoStateChange
import event.Event
import app.update.getOrNull
import app.config.flags.RemoteConfigFlag as ConfigFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import app.videofeed2.VideoFeedItem
import app.videofeed2.ItemChanged as VideoItemState
import app.deeplink6.Openable as DeepLink
import app.subscription.VideoSubscriptionStatusData
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import onboarding.FlowState
import app.features.FeatureRegistry as RemoteConfig
import app.network.result.Result as Resource
import app.ui.base.ScreenInfo
import ui.textscale.TextScaleState as VideoAppSessionProps
import app.di.service.SubscriptionTracker as SubscriptionTelemetry
import app.video.events.VideoScrollType
import app.video.events.VideoEvent
import app.video.events.VideoFeedTracker as VideoTelemetry
import tracking.DayEventTracking

class VideoFeedViewModel(
    videoFeedUseCase: VideoFeedUseCase,
    videoFeedConfig: VideoFeedConfig,
    videoFeedDeepLinkData: VideoFeedDeepLinkData,
    videoFeedAutoRefreshUseCase: VideoFeedAutoRefreshUseCase,
    videoLastTimeUpdateUseCase: VideoLastTimeUpdateUseCase,
    val playVideoStateUseCase: PlayVideoStateUseCase,
    val changeVideoStateUseCase: ChangeVideoStateUseCase,
    val endReachedIdentifierUseCase: EndReachedIdentifierUseCase,
    val videoShareUseCase: VideoShareUseCase,
    private val getVideoSubscriptionPromptDataUseCase: GetVideoSubscriptionPromptDataUseCase,
    private val getIsUserLoginUseCase: GetLoginStatusUseCase,
    val videoTelemetry: VideoTelemetry,
    val screenInfo: ScreenInfo,
    val dayEventTracking: DayEventTracking,
    val subscriptionTelemetry: SubscriptionTelemetry,
    private val markLanlaTroUseCase: MarkLanlaTroUseCase,
    val shuffleVideoFeedUseCase: ShuffleVideoFeedUseCase,
    val videoAppSessionProps: VideoAppSessionProps,
    val showVideoFeedScrollFtueUseCase: ShowVideoFeedScrollFtueUseCase,
    val markVideoFeedScrollFtueUseCase: MarkVideoFeedScrollFtueUseCase
) : ViewModel() {

    /**
     * Kept so that `trackVideoConsumption` can tell whether an item is the deep-linked story.
     */
    private val deepLinkData = videoFeedDeepLinkData
    /**
     * Set to true on a Loaded refresh and false on an Error. Other refresh states leave it
     * unchanged.
     */
    var isAutoRefreshLoaded = false
    val lastTimeUpdateUseCase = videoLastTimeUpdateUseCase
    val autoRefreshEventHandler: AutoRefreshViewModelEventHandler
    val feedListing: Listing<VideoFeedItem>

    /**
     * Without a deep-linked story, the feed starts from story id -1L. A deep link with story id
     * "42" starts it from 42L.
     */
    init {
        val storyId = videoFeedDeepLinkData.videoSummaryDeepLinkData?.storyId?.toLong() ?: -1L
        val pageSize = videoFeedConfig.pageSize
        feedListing = videoFeedUseCase(
            viewModelScope = viewModelScope,
            storyId = storyId,
            pageSize = pageSize
        )
    }

    /**
     * This must stay below the init block that assigns `feedListing`. Placed above it, the
     * initializer would read an unassigned field.
     */
    val networkStateLive = feedListing.networkState.asLiveData()
    val pagedListLive = feedListing.pagedList.asLiveData()

    /**
     * This is assigned before the later init block starts collecting `autoRefreshState` from the
     * handler.
     */
    init {
        val autoRefreshUseCase = AutoRefreshUseCase(viewModelScope)
        autoRefreshEventHandler = videoFeedAutoRefreshUseCase(autoRefreshUseCase)
    }

    val isRefreshing = MutableLiveData(false)
    val isRefreshingAlias: LiveData<Boolean> = isRefreshing

    private val videoStateChanges = MutableLiveData<VideoStateChange>()

    /**
     * `switchMap` drops the source for the previous change, so only the newest `VideoStateChange`
     * result reaches observers. Each result is computed in a `liveData` block tied to
     * `viewModelScope`'s context.
     */
    val videoStateData: LiveData<List<VideoItemState>> = videoStateChanges.switchMap { state ->
        liveData(viewModelScope.coroutineContext) {
            ItemChangedLiveDataCoroutine(this, state, this@VideoFeedViewModel).execute()
        }
    }

    /**
     * Holds the latest subscription check. It is cancelled before a new check starts, so a stale
     * page's check cannot emit prompts or mark a video viewed.
     */
    private var subscriptionCheckJob: Job? = null

    // events
    val subscriptionPromptState = MutableLiveData<Event<DeepLink>>(
        Event<DeepLink>(null).also { it.getContentIfNotHandled() }
    )
    /**
     * The initial Event is consumed at construction. A new observer therefore gets no prompt until
     * a real one is emitted.
     */
    val subscriptionPromptStateAlias: LiveData<Event<DeepLink>> = subscriptionPromptState

    /**
     * Starts non-null so that the `!!` in every `copy` update holds. Each update keeps the fields
     * it does not name.
     */
    val screenState = MutableLiveData(VideoFeedUiState())
    val screenStateAlias: LiveData<VideoFeedUiState> = screenState

    /**
     * The blocker event carries the page position along with the subscription data.
     */
    val blockerState = MutableLiveData<Event<Pair<Int, VideoSubscriptionStatusData>>>()
    val blockerStateAlias: LiveData<Event<Pair<Int, VideoSubscriptionStatusData>>> = blockerState

    private val subscriptionNudgeEvent = MutableLiveData<Event<VideoFeedNavigation>>(
        Event<VideoFeedNavigation>(null).also { it.getContentIfNotHandled() }
    )
    /**
     * Like the prompt state, this starts with an already-handled Event, so nothing fires on first
     * observe.
     */
    val subscriptionNudgeEventAlias: LiveData<Event<VideoFeedNavigation>> = subscriptionNudgeEvent

    /** The share data of the video the reader shared, which the screen hands to the share sheet. */
    val pendingNavigation = MutableLiveData<Event<VideoShareData>>()
    /**
     * Pairs the story id string with a flow state. A repeat check is skipped only when the same
     * story is in the CONTINUE state.
     */
    var lastSubscriptionPromptState = Pair<String?, FlowState>(null, FlowState.NONE)

    val playbackSpeed = MutableLiveData<Event<Float>>()
    val playbackSpeedAlias: LiveData<Event<Float>> = playbackSpeed

    val soundToggleEvent = MutableLiveData<Event<Boolean>>()
    val soundToggleEventAlias: LiveData<Event<Boolean>> = soundToggleEvent

    init {
        viewModelScope.launch {
            // This collection lasts as long as `viewModelScope` and ends when the ViewModel is
            // cleared.
            autoRefreshEventHandler.autoRefreshState.collect { value ->
                if (Timber.treeCount > 0) {
                    Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedViewModel : viewModelScope autoRefreshState $value")
                }
                val refreshDataState = value.refreshDataState
                // The update button shows only while a refresh is Pending. Loaded, Error and any
                // other state all hide it.
                val showUpdateButton: Boolean = refreshDataState == RefreshDataState.Pending
                when (refreshDataState) {
                    is RefreshDataState.Loaded -> isAutoRefreshLoaded = true
                    is RefreshDataState.Error -> isAutoRefreshLoaded = false
                    else -> {}
                }

                screenState.value = screenState.value!!.copy(showUpdateButton = showUpdateButton)
            }
        }
        // The flag is read once, at construction. With it off, staleness signals are never
        // collected here.
        if (RemoteConfig.get(ConfigFlag.DeprioritizeContentEnableFlag)) {
            viewModelScope.launch {
                // Viewed videos move behind the others; the paged list reloads from the reordered rows
                shuffleVideoFeedUseCase(Unit)
            }
        }
        // The scroll FTUE data is fetched asynchronously and merged into the current UI state
        // without touching `showUpdateButton`.
        viewModelScope.launch {
            screenState.value = screenState.value!!.copy(
                videoFeedScrollFTEData = showVideoFeedScrollFtueUseCase(Unit)
            )
        }
        viewModelScope.launch {
            lastTimeUpdateUseCase(System.currentTimeMillis())
        }
    }

    fun checkForVideoSubscription(
        position: Int,
        videoFeedItem: VideoFeedItem,
        continuePlayVideo: Boolean
    ) {
        // Cancelling first ensures that rapid page swipes leave only one check running.
        subscriptionCheckJob.cancelIfActive()
        subscriptionCheckJob = viewModelScope.launch {
            var isBlocker = false
            val isUserLogin = getIsUserLoginUseCase(Unit)
            val isUserLoginVal = isUserLogin.getOrNull()

            // The check runs when login is not confirmed true or when the paywall flag is on. A
            // failed login lookup gives null from `getOrNull`, so the check still runs.
            if (isUserLoginVal != true || RemoteConfig.get(ConfigFlag.HybDigitalPaywallFlag).toBoolean()) {
                // The check refetches for a new story, or for the same story in any state other
                // than CONTINUE, such as OPENED.
                if (videoFeedItem.storyId.toString() != lastSubscriptionPromptState.first ||
                    lastSubscriptionPromptState.second != FlowState.CONTINUE) {

                    val result = getVideoSubscriptionPromptDataUseCase(videoFeedItem.storyId.toString())
                    val subscriptionResult = result.getOrNull()

                    // A failed or non-Success result emits nothing and leaves `isBlocker` false.
                    // The video can then still be marked viewed.
                    if (subscriptionResult is Resource.Success) {
                        if (Timber.treeCount > 0) {
                            Timber.log(
                                3,
                                null as Throwable?,
                                "VIDEO : videoFeedViewModel : checkForVideoSubscription : result success : ${subscriptionResult.data}"
                            )
                        }
                        val subscriptionData = subscriptionResult.data
                        val videoId = videoFeedItem.storyId.toString()
                        val author = videoFeedItem.videoSummary.thumbUrl
                        val promptData = subscriptionData.prompt
                        if (promptData != null) {
                            // Any `viewType` other than NUDGE or BLOCKER emits nothing, but the
                            // meter telemetry below still runs.
                            when (promptData.viewType) {
                                "NUDGE" -> {
                                    if (Timber.treeCount > 0) {
                                        Timber.log(
                                            3,
                                            null as Throwable?,
                                            "VIDEO : videoFeedViewModel : " +
                                                    "showSubscriptionNudgePrompt : $videoId, $promptData"
                                        )
                                    }
                                    var premiumText: String? = null
                                    var closeText: String? = null
                                    // If several CTAs share a type, the last one's text wins. A
                                    // missing type leaves its button text null.
                                    promptData.cta.forEach {
                                        when (it.type) {
                                            "PREMIUM" -> premiumText = it.text
                                            "CLOSE" -> closeText = it.text
                                        }
                                    }
                                    val trackerDeeplink = VideoFeedSubscriptionNudgeDeepLinkData(
                                        header = promptData.header,
                                        subHeader = promptData.subHead,
                                        premiumText = premiumText,
                                        freeText = closeText,
                                        thumbUrl = author,
                                        contentId = videoId
                                    )
                                    // The story is recorded as OPENED before the prompt is
                                    // emitted. A later check for the same story will therefore
                                    // fetch again.
                                    lastSubscriptionPromptState = Pair(videoId, FlowState.OPENED)
                                    subscriptionPromptState.value =
                                        Event(trackerDeeplink.toDeepLinkAction())
                                }

                                "BLOCKER" -> blockerState.value = Event(Pair(position, subscriptionData))
                            }

                            // Meter info is tracked only when a prompt is present, because this
                            // runs inside the prompt null check.
                            val paywallStats = subscriptionData.paywallStats
                            if (paywallStats != null) {
                                SubscriptionTelemetry.trackMeterInfo(
                                    paywallStats.remainingStories,
                                    paywallStats.meterLimit,
                                    paywallStats.meterEndDate
                                )
                            }
                        }

                        // Only a BLOCKER prompt stops the video from being marked viewed below.
                        isBlocker = subscriptionData.prompt?.viewType == "BLOCKER"
                    }
                }
            }
            // A video is marked viewed only when the caller wants playback to continue and no
            // blocker was returned. This includes the case where the check was skipped entirely.
            if (continuePlayVideo && !isBlocker) {
                markLanlaTro(videoFeedItem)
            }
        }
    }

    /**
     * Items without a story id are ignored. The viewed mark is sent only when the
     * RefreshDeprioritize flag is on, with the publish time in epoch milliseconds or null.
     */
    fun markLanlaTro(item: VideoFeedItem) {
        item.storyId ?: return
        if (RemoteConfig.get(ConfigFlag.DeprioritizeContentEnableFlag)) {
            viewModelScope.launch {
                val params = MarkLanlaTroUseCase.Param(item.storyId!!, lastModifiedTimeStamp = item.publishTime?.time)
                markLanlaTroUseCase(params)
            }
        }
    }

    /**
     * The screen switches the feed's auto refresh on when it starts and off when it stops: while
     * on, the feed is fetched ahead once the configured time has passed, and new videos wait
     * behind the update button.
     */
    suspend fun setAutoRefresh(enable: Boolean) = EnableAutoRefreshCoroutine(this, enable).execute()

    /** Stores when the reader last left the feed, which auto refresh measures its delay from. */
    suspend fun updateLastVisitTime() = UpdateLastVisitTimeCoroutine(this).execute()

    suspend fun sendDayEventTracking() = SendDayEventTrackingCoroutine(this).execute()

    suspend fun shareVideo(videoFeedItem: VideoFeedItem) = OnShareClickedCoroutine(videoFeedItem, this).execute()

    fun onPageChanged(position: Int, videoState: Int) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onPageChanged: $position $videoState")
        }
        // This sets LiveData's `value`, so it must be called on the main thread. Each call
        // triggers a fresh playback-state computation through `switchMap`.
        videoStateChanges.value = VideoStateChange(position, videoState)
    }

    fun trackVideoConsumption(
        videoFeedItem: VideoFeedItem,
        videoConsumptionEvent: VideoEvent.ConsumptionVideoEvent,
        scrollType: VideoScrollType
    ) {
        // Extra properties are attached only to the deep-linked story. Its index is reported one
        // higher, so an index of 0 is sent as 1, and a null index stays null.
        val property = if (videoFeedItem.storyId == deepLinkData.videoSummaryDeepLinkData?.storyId?.toLong()) {
            mapOf(
                "Sub Source" to deepLinkData.subSource,
                "Index" to deepLinkData.index?.inc()
            )
        } else {
            emptyMap()
        }
        // Items that are not the deep-linked story are tracked with an empty property map.
        videoTelemetry.trackVideoPlayback(videoFeedItem, videoConsumptionEvent, scrollType, property)
    }
}
