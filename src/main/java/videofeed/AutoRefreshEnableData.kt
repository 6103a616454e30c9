/*
 * Bundles the prefetch callback, coroutine scope and on/off switch that drive feed auto-refresh.
 */
package videofeed

import kotlinx.coroutines.CoroutineScope

data class AutoRefreshEnableData(val initiatePreFetch: (Boolean) -> Unit, val viewModelScope: CoroutineScope, val enable: Boolean)
