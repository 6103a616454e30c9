/*
 * Decides, per summary video, whether to show a subscription nudge or blocker, reports paywall
 * meter data and records the video as viewed. checkForVideoSubscription drives this: it checks
 * login and a remote flag, fetches prompt data, publishes a nudge deep link or blocker as one-shot
 * Events, then calls markLanlaTro. Every textScaleFlow value from videoAppSessionProps is also
 * relayed to speed.
 */
package videosummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.toDeepLinkAction
import app.config.flags.RemoteConfigFlag
import app.deeplink6.Openable
import app.di.service.SubscriptionTracker
import event.Event
import app.features.FeatureRegistry
import app.network.result.Result
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.subscription.VideoSubscriptionStatusData
import app.update.unwrap
import coroutine.cancelIfActive
import app.videofeed2.VideoFeedItem
import com.valbeto.libraries.actions.data.VideoFeedSubscriptionNudgeDeepLinkData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onboarding.FlowState
import ui.textscale.TextScaleState
import videofeed.MarkLanlaTroUseCase

class VideoSummaryViewModel constructor(
    private val getVideoSubscriptionPromptDataUseCase: GetVideoSubscriptionPromptDataUseCase,
    private val getIsUserLoginUseCase: GetLoginStatusUseCase,
    val subscriptionTelemetry: SubscriptionTracker,
    private val markLanlaTroUseCase: MarkLanlaTroUseCase,
    val videoAppSessionProps: TextScaleState,
) : ViewModel(){
    /**
     * Holds the running check so a newer call can cancel it before starting its own.
     */
    private var subscriptionCheckJob: Job? = null

    /**
     * Starts with an Event that is already consumed, so an observer's first value is not taken as
     * a new nudge.
     */
    private val nudgeState = MutableLiveData<Event<Openable?>>(Event(null).also { it.consume() })
    public val nudge: LiveData<Event<Openable?>> = nudgeState


    private val blockerState = MutableLiveData<Event<Pair<Int,VideoSubscriptionStatusData>?>>()
    val blocker: LiveData<Event<Pair<Int,VideoSubscriptionStatusData>?>> = blockerState

    val dismissState = MutableLiveData<Any>()
    /**
     * Remembers the last story that got a nudge and its flow state, used to skip repeated prompts
     * for that story.
     */
    var lastNudge = Pair<String?, FlowState>(null, FlowState.NONE)


    private val speedState = MutableLiveData<Event<Float>?>()
    val speed: LiveData<Event<Float>?> = speedState

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime; each emission, even a repeated value, is wrapped
            // in a fresh Event.
            videoAppSessionProps.textScaleFlow.collect {
                speedState.value = Event(it)
            }
        }
    }

    fun checkForVideoSubscription(position:Int,
                                  videoItem: VideoFeedItem,
                                  markVideoView: Boolean) {
        // Only the latest call's check keeps running, so results for an earlier item cannot arrive
        // after a newer one.
        subscriptionCheckJob.cancelIfActive()
        subscriptionCheckJob = viewModelScope.launch {
            // A null login result counts as logged out.
            val isLogin = getIsUserLoginUseCase(Unit).unwrap() ?: false

            // Logged-in users skip the paywall unless the flag string is "true" in any letter
            // case; a missing flag reads as false, so such users are only marked viewed.
            if (isLogin && !FeatureRegistry[RemoteConfigFlag.HybDigitalPaywallFlag].toBoolean()) {
                if(markVideoView) markLanlaTro(videoItem)
                return@launch
            }

            // No prompt is fetched for a story whose last nudge state is CONTINUE.
            if (videoItem.storyId.toString() == lastNudge.first && lastNudge.second == FlowState.CONTINUE) {
                return@launch
            }

            when (val result = getVideoSubscriptionPromptDataUseCase(videoItem.storyId.toString()).unwrap()) {
                is Result.Success -> {
                    if (result.data.prompt != null) {
                        when (result.data.prompt.viewType) {
                            "NUDGE" -> {
                                val result = result.data.prompt
                                val storyId = videoItem.storyId.toString()
                                var premiumCta: String? = null
                                var closeCta: String? = null

                                // If several entries share a type, the last one wins; a missing
                                // type leaves its text null.
                                result.cta.forEach { item ->
                                    if (item.type == "PREMIUM") {
                                        premiumCta = item.text
                                    } else if (item.type == "CLOSE") {
                                        closeCta = item.text
                                    }
                                }

                                lastNudge = Pair(storyId, FlowState.OPENED)

                                nudgeState.value = Event(
                                    VideoFeedSubscriptionNudgeDeepLinkData(
                                        result.header,
                                        result.subHead,
                                        premiumCta,
                                        closeCta,
                                        videoItem.videoSummary.thumbUrl,
                                        storyId
                                    ).toDeepLinkAction()
                                )
                            }

                            "BLOCKER" -> {
                                // The blocker carries the item's position together with the full
                                // response, not just the prompt.
                                blockerState.value = Event(Pair(position,result.data))
                            }
                        }

                        // Meter stats are only tracked when some prompt was returned, whatever its
                        // view type.
                        result.data.paywallStats?.let {
                            SubscriptionTracker.trackMeterInfo(
                                it.remainingStories,
                                it.meterLimit,
                                it.meterEndDate
                            )

                        }
                    }

                    // A blocked video is not marked viewed; a success with no prompt is, and a
                    // failed request marks nothing.
                    if (markVideoView) {
                        if (result.data.prompt?.viewType != "BLOCKER") {
                            markLanlaTro(videoItem)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    fun markLanlaTro(item: VideoFeedItem) {
        if (item.storyId == null) return
        // Marking runs only when this flag is true; the publish time is sent as its time value, or
        // null when absent.
        if (FeatureRegistry[RemoteConfigFlag.DeprioritizeContentEnableFlag]) {
            viewModelScope.launch {
                markLanlaTroUseCase(
                    MarkLanlaTroUseCase.Param(
                        storyId = item.storyId,
                        lastModifiedTimeStamp = item.videoPublishedTime?.time
                    )
                )
            }
        }
    }

}
