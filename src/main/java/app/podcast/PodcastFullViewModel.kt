/*
 * A coroutine started at construction collects the player handler's state flow for the view
 * model's lifetime. It turns each state into a PodcastFullUiState and sends play and consume
 * analytics for currentPodcast. Before playback, a subscription check emits either a play or a
 * lock state, wrapped in loader on and off states. The remaining methods forward seek tracking, UI
 * events and share requests to the analytics tracker, the player handler and the share repository.
 * Play analytics are sent only after the caller sets currentPodcast, and progress fractions stay
 * at zero until a Ready state has supplied audioDuration.
 */
package app.podcast

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import analytics.AnalyticsTracker
import app.config.flags.RemoteConfigFlag.HybDigitalPaywallFlag
import app.coroutines.cancelJob
import app.deeplink6.Openable
import event.Event
import app.features.FeatureRegistry
import app.imageloader.GlideImageLoader as DefaultImageLoader
import app.imageloader.Size as Size2
import app.network.result.Result
import app.player.MediaPlayServiceHandler
import app.player.PlayerCommand
import app.player.PlayerState
import app.podcast.model.PodcastEpisode
import app.podcast.PodcastState as PodcastFullUiState
import app.actions.toDeepLinkAction
import app.premium.GetLoginStatusUseCase
import app.premium.MarkPodcastReadUseCase
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import app.update.dataOrNull
import com.valbeto.libraries.actions.data.PodcastFullDeepLinkData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tracking.TrackingFacade
import tracking3.TrackingData

class PodcastFullViewModel(
    private val appContext: Context,
    val mediaPlayServiceHandler: MediaPlayServiceHandler,
    val mediaSourceFactory: ProgressiveMediaSource.Factory,
    private val markPodcastReadUseCase: MarkPodcastReadUseCase,
    private val getIsUserLoginUseCase: GetLoginStatusUseCase,
    val podcastTelemetry: AnalyticsTracker,
    var defaultImageLoader: DefaultImageLoader,
) : ViewModel() {
    var subscriptionChecked = false

    /**
     * Holds the latest subscription check, so that a new check can cancel the previous one before
     * it emits stale lock or play states.
     */
    private var subscriptionJob: Job? = null

    var currentPodcast: PodcastEpisode? = null
    /**
     * Copied from the last Ready state and used only as the denominator of the progress fraction.
     */
    private var audioDuration = 0L

    val mutableUiState: MutableLiveData<PodcastFullUiState> =
        MutableLiveData(PodcastFullUiState.Idle)
    val uiState: LiveData<PodcastFullUiState> = mutableUiState

    /**
     * Starts with a null target that is already marked handled.
     */
    val mutableContentEvent: MutableLiveData<Event<Openable?>> =
        MutableLiveData(Event<Openable?>(null).also { it.getContentIfNotHandled() })
    val contentEvent: LiveData<Event<Openable?>> = mutableContentEvent

    /**
     * Each player state replaces the UI state with exactly one value, except Buffering, which
     * leaves the current UI state unchanged.
     */
    init {
        viewModelScope.launch {
            mediaPlayServiceHandler.playerStateFlow.collect { state ->
                when (state) {
                    is PlayerState.Buffering -> {
                        /* ignore buffering state */
                    }

                    is PlayerState.Idle -> {
                        mutableUiState.value = PodcastFullUiState.Idle
                    }

                    is PlayerState.Playing -> {
                        mutableUiState.value = PodcastFullUiState.Playing(state.isPlaying)

                        // Analytics are skipped entirely while currentPodcast is null, although
                        // the Playing UI state above is still emitted.
                        currentPodcast?.let {
                            if (state.isPlaying) {
                                with(it) {
                                    podcastTelemetry.sendEvent(
                                        "Audio Played",
                                        mapOf(
                                            "Source" to source,
                                            "Sub Source" to subSource,
                                            "Content ID" to storyId.toString(),
                                            "Audio Length" to duration,
                                            "Current Duration" to state.currentPositionInSec,
                                            "Flow Type" to if (state.currentPositionInSec == 0L) "Begin" else "Resume",
                                        ),
                                    )
                                }
                                // Starts a timer under the same name as the event that the
                                // not-playing branch below sends.
                                TrackingFacade.timeEvent("Audio Consumed")
                            } else {
                                with(it) {
                                    podcastTelemetry.sendEvent(
                                        "Audio Consumed",
                                        mapOf(
                                            "Source" to source,
                                            "Sub Source" to subSource,
                                            "Content ID" to storyId.toString(),
                                            "Audio Length" to (duration ?: 0L),
                                            "Current Duration" to state.currentPositionInSec,
                                        ),
                                    )
                                }
                            }
                        }
                    }

                    is PlayerState.Progress -> {
                        // Example: a progress of 30000 with audioDuration 120000 gives 0.25.
                        // Before any Ready state audioDuration is 0, so the fraction falls back to
                        // 0f rather than dividing by zero.
                        mutableUiState.value = PodcastFullUiState.Progress(
                            if (state.progress > 0 && audioDuration > 0) {
                                state.progress.toFloat() / audioDuration.toFloat()
                            } else {
                                0f
                            }
                        )
                    }

                    is PlayerState.Ready -> {
                        audioDuration = state.duration
                        mutableUiState.value = PodcastFullUiState.Done
                    }
                }
            }
        }
    }

    /**
     * Any check still in flight is cancelled first, so only the most recent episode's result
     * reaches uiState.
     */
    fun checkForPodcastSubscription(podcast: PodcastEpisode) {
        cancelJob(subscriptionJob)
        subscriptionJob = viewModelScope.launch {
            mutableUiState.value = PodcastFullUiState.CheckSubLoader(true)
            // A logged-in user with the paywall flag off plays immediately, without the
            // read-marking call. A failed or null login result counts as not logged in.
            if (getIsUserLoginUseCase(Unit).dataOrNull() == true &&
                !FeatureRegistry.resolve(HybDigitalPaywallFlag).toBoolean()
            ) {
                mutableUiState.value = PodcastFullUiState.PlayPodcast(podcast)
            } else {
                // In every other case, the episode is marked read on the server, and the returned
                // prompt decides whether it is locked.
                val podcastUnlockStatus = markPodcastReadUseCase(podcast.storyId.toString()).dataOrNull()
                // If the result is not a Success, neither a play nor a lock state is emitted, so
                // the screen only sees the loader turn on and off.
                if (podcastUnlockStatus is Result.Success) {
                    // Only a prompt whose viewType is BLOCKER locks the episode. A missing prompt,
                    // or any other view type, lets it play.
                    if (podcastUnlockStatus.data.prompt?.viewType ==
                        "BLOCKER"
                    ) {
                        // Hit prompt
                        podcastUnlockStatus.data.run {
                            prompt?.let {
                                mutableUiState.value =
                                    PodcastFullUiState.LockPodcast(podcast, it, articleLockType)
                            }
                        }
                    } else {
                        // Play Podcast
                        mutableUiState.value = PodcastFullUiState.PlayPodcast(podcast)
                    }
                }
            }
            // Runs on every path that completes. A job cancelled by a newer check stops before
            // this line, and the newer job sets the loader itself.
            mutableUiState.value = PodcastFullUiState.CheckSubLoader(false)
        }
    }

    /**
     * The current position is divided by 1000, the same scaling the scrub listener applies to
     * seekLength. Audio Length comes from the deep link data, not from the player.
     */
    fun trackSeekBackward(
        deeplinkData: PodcastFullDeepLinkData,
        method: String,
        seekLength: Long,
    ) {
        podcastTelemetry.sendEvent(
            "Audio Seek Backward",
            mapOf(
                "Source" to deeplinkData.source,
                "Sub Source" to deeplinkData.subSource,
                "Content ID" to deeplinkData.storyId.toString(),
                "Audio Length" to deeplinkData.duration,
                "Current Duration" to mediaPlayServiceHandler.player.currentPosition / 1000,
                "Method" to method,
                "Seek Length" to seekLength,
            ),
        )
    }

    /**
     * Sends the same payload as trackSeekBackward under a different event name. The sign of
     * seekLength is passed through unchanged.
     */
    fun trackSeekForward(
        deeplinkData: PodcastFullDeepLinkData,
        method: String,
        seekLength: Long,
    ) {
        podcastTelemetry.sendEvent(
            "Audio Seek Forward",
            mapOf(
                "Source" to deeplinkData.source,
                "Sub Source" to deeplinkData.subSource,
                "Content ID" to deeplinkData.storyId.toString(),
                "Audio Length" to deeplinkData.duration,
                "Current Duration" to mediaPlayServiceHandler.player.currentPosition / 1000,
                "Method" to method,
                "Seek Length" to seekLength,
            ),
        )
    }

    /**
     * The mini player's tap: opens the full player for the episode through its deep link, which
     * the activity takes from contentEvent.
     */
    fun onMiniPlayerClick(episode: PodcastEpisode) {
        mutableContentEvent.value = Event(with(episode) {
            PodcastFullDeepLinkData(source, storyId, shareUri, catDisplayName, title, slug, thumbUrl, podcastUrl, categoryColor, duration, subSource)
        }.toDeepLinkAction())
    }

    /** The mini player's close: pauses playback. */
    fun pause() {
        viewModelScope.launch { mediaPlayServiceHandler.handleCommand(PlayerCommand.Pause) }
    }

    override fun onCleared() {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            mediaPlayServiceHandler.handleCommand(PlayerCommand.Pause)
        }
    }

    /**
     * Each UI event becomes exactly one player command, sent from its own coroutine in the view
     * model scope.
     */
    fun onUIEvent(event: PodcastUiEvent) {
        viewModelScope.launch {
            when (event) {
                PodcastUiEvent.PlayClick -> {
                    mediaPlayServiceHandler.handleCommand(PlayerCommand.SeekBack)
                }
                PodcastUiEvent.PauseClick -> {
                    mediaPlayServiceHandler.handleCommand(PlayerCommand.SeekForward)
                }
                PodcastUiEvent.SeekClick -> {
                    mediaPlayServiceHandler.handleCommand(PlayerCommand.PlayPause)
                }
                PodcastUiEvent.StopClick -> {
                    mediaPlayServiceHandler.handleCommand(PlayerCommand.Pause)
                }
                is PodcastUiEvent.UpdateProgress -> {
                    // The float from the event is passed through unchanged as the seek target.
                    mediaPlayServiceHandler.handleCommand(
                        PlayerCommand.Seek(event.newProgress),
                    )
                }
            }
        }
    }

    /**
     * The share runs in the view model scope with the application context. Its tracking fields
     * (category, title, story id) are read from the deep link data.
     */
    fun sharePodcast(
        shareData: ShareData,
        deepLinkData: PodcastFullDeepLinkData,
    ) {
        viewModelScope.launch {
            ShareManager.shareRepository.share(appContext, shareData, with(deepLinkData)
            {
                ShareOptions(
                    imageSize = Size2(512, 2),
                    trackingData = TrackingData(
                        contentType = "Audio",
                        contentId = storyId.toString(),

                        contentCategory = catDisplayName,
                        contentTitle = title,
                        source = "Audio",
                        shareMethod = "Link + Text + Image",
                    ),
                )
            })
        }
    }
}
