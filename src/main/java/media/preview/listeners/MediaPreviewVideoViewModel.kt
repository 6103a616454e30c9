/*
 * Decides, after a scrub passes the preview limit, whether to show a subscription nudge or a
 * blocker for a video. One coroutine at a time checks login status and a remote paywall flag, then
 * fetches prompt data. It posts either a nudge deep link action to subscriptionPrompt or the whole
 * status to blockerResult, and reports meter stats. nudgeState remembers the last nudged content
 * id and its flow state, so a continued nudge is not asked for again. _uiState is internal so the
 * share coroutine can toggle its progress flag.
 */
package media.preview.listeners

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import android.net.Uri
import app.config.flags.RemoteConfigFlag
import coroutine.cancelIfActive
import app.deeplink6.Openable
import app.di.service.SubscriptionTracker
import event.Event
import app.features.FeatureRegistry
import app.network.result.Result
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.subscription.VideoSubscriptionStatusData
import app.support.DeepLinks
import app.update.unwrap
import com.valbeto.libraries.actions.data.MediaPreviewSubscriptionNudgeDeepLinkData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onboarding.FlowState

class MediaPreviewVideoViewModel(
    @SuppressLint("StaticFieldLeak") val appContext: Context,
    private val getVideoSubscriptionPromptDataUseCase: GetVideoSubscriptionPromptDataUseCase,
    private val getIsUserLoginUseCase: GetLoginStatusUseCase,
    val subscriptionTelemetry: SubscriptionTracker,
) : ViewModel() {

    /**
     * Holds the current check so that a new call can cancel an older one.
     */
    private var checkSubscriptionJob: Job? = null

    internal val _uiState = MutableLiveData(MediaPreviewVideoUiState(false))
    val uiState: LiveData<MediaPreviewVideoUiState> = _uiState

    /**
     * Starts with a null event that has already had consume() called, rather than with no value.
     */
    private val _subscriptionPrompt: MutableLiveData<Event<Openable?>> =
        MutableLiveData(Event<Openable?>(null).also { it.consume() })
    val subscriptionPrompt: LiveData<Event<Openable?>> = _subscriptionPrompt

    private val _blockerResult = MutableLiveData<Event<VideoSubscriptionStatusData>>()
    val blockerResult: LiveData<Event<VideoSubscriptionStatusData>> = _blockerResult

    val shareEvent = MutableLiveData<String>()

    /**
     * Pairs the last nudged content id with its flow state. In this class it is only set to
     * OPENED.
     */
    private var nudgeState: Pair<String?, FlowState> = Pair(null, FlowState.NONE)

    internal fun checkForVideoSubscription(
        contentId: String,
        videoThumbUrl: String?,
        isInline: Boolean,
    ) {
        // Cancels any earlier check so that only the latest request can post a prompt; rapid
        // scrubs therefore collapse into one result.
        checkSubscriptionJob.cancelIfActive()
        checkSubscriptionJob = viewModelScope.launch {
            val isLoggedInResult = getIsUserLoginUseCase(Unit)
            // A failed or null login result counts as logged out.
            val isLoggedIn = isLoggedInResult.unwrap() ?: false
            // Logged-in users stop here unless the HybDigitalPaywall flag string parses as true.
            // For example, "true" or "TRUE" continues the check, while "false" or "" returns.
            if (isLoggedIn &&
                FeatureRegistry[RemoteConfigFlag.HybDigitalPaywallFlag].toBoolean().not()
            ) return@launch
            // The same content with an OPENED or CONTINUE state is skipped, so no new prompt is
            // fetched for it while its nudge is open or after the reader continued.
            if (contentId == nudgeState.first && nudgeState.second != FlowState.NONE) return@launch
            // Results other than Success are ignored.
            when (val statusResult = getVideoSubscriptionPromptDataUseCase(contentId).unwrap()) {
                is Result.Success -> {
                    val status = statusResult.data
                    status.prompt?.let { prompt ->
                        when (prompt.viewType) {
                            "NUDGE" -> {
                                var subscribeCta: String? = null
                                var maybeLaterCta: String? = null
                                // The CTA list is walked only for its side effects. A later CTA of
                                // the same type overwrites an earlier one, and a type that is
                                // missing leaves its text null.
                                prompt.cta.map {
                                    if (it.type == "PREMIUM") {
                                        subscribeCta = it.text
                                    } else if (it.type == "CLOSE") {
                                        maybeLaterCta = it.text
                                    }
                                }
                                // The nudge is recorded as opened for this content before the
                                // prompt is posted.
                                nudgeState = Pair(contentId, FlowState.OPENED)
                                val data = MediaPreviewSubscriptionNudgeDeepLinkData(
                                    prompt.header,
                                    prompt.subHead,
                                    subscribeCta,
                                    maybeLaterCta,
                                    videoThumbUrl,
                                    contentId,
                                    source = if (isInline) "Article Inline Video" else "Article Preview Video",
                                )
                                // Wraps the nudge deep link in an Event so that each prompt is
                                // delivered as a one-off action.
                                _subscriptionPrompt.value =
                                    Event(
                                        DeepLinks.toDeepLinkAction(data)
                                    )
                            }

                            "BLOCKER" -> {
                                // A blocker posts the whole status, leaving the caller to build
                                // the blocking UI.
                                _blockerResult.value = Event(status)
                            }
                        }
                        //Tracking Event here
                        status.paywallStats?.let {
                            // Tracking runs only when a prompt exists, because it sits inside the
                            // prompt block. It runs whatever the view type is, including
                            // unrecognised ones.
                            val videoMeterStartDate = it.meterEndDate
                            val meterLimit = it.meterLimit
                            val remainingStories = it.remainingStories
                            SubscriptionTracker.trackMeterInfo(
                                remainingStories,
                                meterLimit,
                                videoMeterStartDate,
                            )
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * The screen's view of the state. Any blocker pauses the video behind its lock, and a premium
     * (LOCKED) article's blocker also shows the premium lock; a prompt is the link the screen opens,
     * read anew by each view of the screen, so a view made on the return from a prompt does not
     * open that prompt again.
     */
    val blockerResultView: LiveData<Boolean> = blockerResult.map { true }
    val uiStateView: LiveData<Boolean> = blockerResult.map { it.peekContent().articleLockType == "LOCKED" }
    val subscriptionPromptView: LiveData<Uri> get() = MediatorLiveData<Uri>().apply {
        addSource(subscriptionPrompt) { event ->
            (event.getContentIfNotHandled() as? Openable.DeepLinkOpenable)?.let { value = Uri.parse(it.deepLink) }
        }
    }

    /** The preview's nudge state, which the screen moves on when the reader continues watching. */
    var lockState: Pair<String?, FlowState>
        get() = nudgeState
        set(value) {
            nudgeState = value
        }

    /** Shares the video's address as the share text. */
    fun shareVideo(videoUrl: String) {
        shareEvent.value = videoUrl
    }
}
