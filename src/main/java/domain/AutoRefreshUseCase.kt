/*
 * What the video feed's auto refresh runs in: the view model's scope, in which
 * VideoFeedAutoRefreshUseCase launches its refresh loop.
 */
package domain

import kotlinx.coroutines.CoroutineScope

class AutoRefreshUseCase(val viewModelScope: CoroutineScope)
