/*
 * Closed set of states: an error with an optional cause, loading with a shimmer flag, and idle.
 */
package app.network.result

sealed class NetworkState {
    data class NetworkStateError(val throwable: Throwable?) : NetworkState()
    data class ShimmerLoadingState(val shimmer: Boolean = false) : NetworkState()
    object IdleNetworkState : NetworkState()
}
