package androidx.paging

import kotlinx.coroutines.flow.Flow

/**
 * Auto Refresh model.
 */
data class AutoRefreshRepoEventHandler(
    val autoRefreshState: Flow<RefreshEventData>,
    val initiatePreFetch: (Boolean) -> Unit,
    val updateFetchedAutoRefreshData: suspend () -> UpdateFetchedDataResponse,
)
