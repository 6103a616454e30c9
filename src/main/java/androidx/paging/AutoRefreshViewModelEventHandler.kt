package androidx.paging

import kotlinx.coroutines.flow.Flow

/**
 * Auto Refresh model.
 */
data class AutoRefreshViewModelEventHandler(
    val autoRefreshState: Flow<RefreshEventData>,
    val enableRefresh: suspend (Boolean) -> Unit,
    val updateFetchedAutoRefreshData: suspend () -> UpdateFetchedDataResponse,
)
