/*
 * Turns a Boolean on/off state into a call on the auto-refresh enable use case, bundling it with
 * the event handler's initiatePreFetch value and the stored view-model scope.
 */
package videofeed

import androidx.paging.AutoRefreshRepoEventHandler

class VideoFeedAutoRefreshContinuation(
    private val useCase: VideoFeedAutoRefreshUseCase,
    private val eventHandler: AutoRefreshRepoEventHandler,
    private val data: VideoFeedAutoRefreshUseCaseData,
) {
    suspend operator fun invoke(state: Boolean) {
        val autoRefreshEnableData =
            AutoRefreshEnableData(
                initiatePreFetch = eventHandler.initiatePreFetch,
                viewModelScope = data.viewModelScope,
                enable = state,
            )
        useCase.autoRefreshEnableUseCase.invoke(autoRefreshEnableData)
    }
}
