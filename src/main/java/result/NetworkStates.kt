/*
 * A Result as the network state that a list's state view shows: data is idle, loading shimmers
 * (over no data) or spins (over data already shown), and an error carries its exception.
 */
package result

import app.network.result.NetworkState
import app.network.result.Result

fun <T> Result<T>.toNetworkState(): NetworkState = when (this) {
    is Result.Success -> NetworkState.IdleNetworkState
    is Result.SuccessAndLoading -> NetworkState.ShimmerLoadingState(shimmer = false)
    Result.Loading -> NetworkState.ShimmerLoadingState(shimmer = true)
    is Result.Error -> NetworkState.NetworkStateError(exception)
}
