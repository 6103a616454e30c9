/*
 * Stands between a source of network states and a downstream collector, rewriting a data-not-found
 * error as the idle state before passing it on.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.network.result.DataNotFoundException
import app.network.result.NetworkState
import kotlinx.coroutines.flow.FlowCollector

class NetworkStateMapCollector( private  val  downstream : FlowCollector<NetworkState>, private val model: NewsFeedViewModel):FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) {
        // Only errors whose throwable is a DataNotFoundException are replaced; every other error
        // reaches downstream unchanged.
        val emittedValue = if (value is NetworkState.NetworkStateError && value.throwable is DataNotFoundException) {
            // The empty-screen event is tracked each time such an error passes through, before the
            // idle state is emitted.
            model.newsFeedTelemetry.trackEmptyScreenShown()
            NetworkState.IdleNetworkState
        } else {
            value
        }
        downstream.emit(emittedValue)
    }
}
