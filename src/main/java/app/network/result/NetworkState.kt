/*
 * Closed set of states: an error with an optional cause, loading with a shimmer flag, and idle.
 */
package app.network.result

sealed class NetworkState {
    data class Error(val throwable: Throwable?) : NetworkState()
    data class Loading(val shimmer: Boolean = false) : NetworkState()
    object IdleNetworkState : NetworkState()
}
