/*
 * Starts or stops an endless coroutine loop that waits until enough time has passed since the last
 * feed update and then calls the supplied prefetch callback. The loop runs in the caller's scope,
 * and this instance keeps at most one live job at a time. Both timestamps are read once per call
 * and then tracked only locally.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.prefetch.VideoFeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import coroutine.cancelIfActive

class VideoAutoRefreshEnableUseCase(
    private val videoFeedConfig: VideoFeedRefreshConfig,
    private val videoFeedRepository: VideoFeedRepository,
    defaultCoroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<AutoRefreshEnableData, Unit>(defaultCoroutineDispatcher) {

    private var autoRefreshJob: Job? = null

    override suspend fun execute(input: AutoRefreshEnableData) {
        Timber.v("VideoFeedAutoRefreshUseCase::enableAutoRefresh : autoRefresh ${input}.enable")

        val sharedPref = videoFeedRepository.persistentDataSource.sharedPref
        // This is a var because the loop replaces its local copy after each wait; the stored
        // preference itself is never written here.
        var lastPrefetchVideoFeedDbUpdateTime = sharedPref.lastPrefetchVideoFeedDbUpdateTime
        val lastVisitedTime = sharedPref.lastVisitTime

        Timber.v("AutoRefreshEnableUseCase lastVisitedTime : ${lastVisitedTime} lastPrefetchVideoFeedDbUpdateTime : ${lastPrefetchVideoFeedDbUpdateTime}")

        if (input.enable) {
            if (autoRefreshJob == null || autoRefreshJob?.isActive != true) {
                autoRefreshJob = input.viewModelScope.launch {
                    var lastScreenRefreshTime = lastPrefetchVideoFeedDbUpdateTime
                    while (true) {
                        // lastVisitedTime is captured once, so this value is the same on every
                        // pass. When it is zero, the loop keeps waiting but never calls
                        // initiatePreFetch.
                        val isFirstLaunchFromStart = lastVisitedTime == 0L
                        val timeSinceLastRefresh = System.currentTimeMillis() - lastPrefetchVideoFeedDbUpdateTime
                        val shouldAutoRefreshScreen = System.currentTimeMillis() - lastScreenRefreshTime > videoFeedConfig.refreshIntervalMillis
                        // Example: with firstRefreshDelayMillis at 60000 and 20000 ms elapsed, the
                        // loop waits 40000 ms; with 70000 ms elapsed, it waits 0.
                        val nextJobTriggerTime = if (timeSinceLastRefresh >= videoFeedConfig.firstRefreshDelayMillis) {
                            // Threshold already elapsed, trigger right away
                            0L
                        } else {
                            // Wait for the remaining time till the threshold
                            videoFeedConfig.firstRefreshDelayMillis - timeSinceLastRefresh
                        }

                        Timber.v("AutoRefreshEnableUseCase nextJobTriggerTime ${nextJobTriggerTime / 1000} Seconds, shouldAutoRefreshScreen: $shouldAutoRefreshScreen  preFetchTriggerThresholdInMs ${videoFeedConfig.firstRefreshDelayMillis}")
                        delay(nextJobTriggerTime)

                        // After this reset, each later pass waits about the full
                        // firstRefreshDelayMillis.
                        lastPrefetchVideoFeedDbUpdateTime = System.currentTimeMillis()
                        if (shouldAutoRefreshScreen) lastScreenRefreshTime = lastPrefetchVideoFeedDbUpdateTime

                        if (!isFirstLaunchFromStart) {
                            input.initiatePreFetch(shouldAutoRefreshScreen)
                            Timber.v("AutoRefreshEnableUseCase nextJobTriggerTime Triggered")
                        }
                    }
                }
            }
        } else {
            // Disabling passes the job to cancelIfActive but keeps the reference, and enable
            // relaunches whenever that job is no longer active.
            autoRefreshJob?.cancelIfActive()
        }
    }
}
