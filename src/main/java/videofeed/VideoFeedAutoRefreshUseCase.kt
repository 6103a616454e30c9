/*
 * Bundles the video feed repository and the auto-refresh enable use case together.
 */
package videofeed

import androidx.paging.AutoRefreshViewModelEventHandler
import app.prefetch.VideoFeedRepository
import domain.AutoRefreshUseCase

class VideoFeedAutoRefreshUseCase(
    val videoFeedRepository: VideoFeedRepository,
    val autoRefreshEnableUseCase: VideoAutoRefreshEnableUseCase,
) {
    /** The feed's refresh events, its refresh loop in the view model's scope, and the update of held videos */
    operator fun invoke(parameter: AutoRefreshUseCase): AutoRefreshViewModelEventHandler {
        val handler = videoFeedRepository.initiatePrefetchVideoFeed()
        return AutoRefreshViewModelEventHandler(
            handler.autoRefreshState,
            { autoRefreshEnableUseCase(AutoRefreshEnableData(handler.initiatePreFetch, parameter.viewModelScope, it)) },
            handler.updateFetchedAutoRefreshData,
        )
    }
}
