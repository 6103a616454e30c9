/*
 * Pairs a NetworkState with a result count as one value.
 */
package app.network.result

data class NetworkStateData(val networkState: NetworkState, val resultCount: Int)
