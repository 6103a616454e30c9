/*
 * Carries the coroutine scope that the auto-refresh continuation passes on as viewModelScope.
 */
package videofeed

import kotlinx.coroutines.CoroutineScope

data class VideoFeedAutoRefreshUseCaseData(
    val viewModelScope: CoroutineScope,
)
