package androidx.paging

import kotlinx.coroutines.flow.Flow
import app.network.result.NetworkState
import app.network.result.NetworkStateData

/**
 * Data class for Listing items.
 *
 * @param pagedList The pagedList for data change
 * @param retry Retry for failed items
 */
data class Listing<T : Any>(
    val pagedList: Flow<PagedList<T>>,
    val networkState: Flow<NetworkState>,
    val refreshState: Flow<NetworkStateData>,
    val refresh: () -> Unit,
    val retry: () -> Unit,
)
