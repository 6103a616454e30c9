/*
 * Maps each refresh Result to a NetworkStateData for the wrapped collector, pairing the network
 * state with an item count.
 */
package com.valbeto.features.newsfeed.feed.repository

import kotlinx.coroutines.flow.FlowCollector
import app.network.result.NetworkState
import app.network.result.NetworkStateData
import app.network.result.Result

class RefreshFlowCollector<T>(
    private val collector: FlowCollector<NetworkStateData>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = (value as Result<*>)
        val refreshReturnStatus =
            when (result) {
                is Result.Success -> {
                    // Success data must be a List, and its size is the count, so 20 items give the
                    // idle state with 20.
                    val currentItemCount = (result.data as List<*>).size
                    NetworkStateData(NetworkState.IdleNetworkState, currentItemCount)
                }

                is Result.SuccessAndLoading -> error("SuccessAndLoading state should not be there for Refresh")

                is Result.Error -> NetworkStateData(NetworkState.NetworkStateError(result.exception), -1)
                // Error and loading have no item count, so both report -1.
                Result.Loading -> NetworkStateData(NetworkState.ShimmerLoadingState(shimmer = false), -1)
            }
        collector.emit(refreshReturnStatus)
    }
}
