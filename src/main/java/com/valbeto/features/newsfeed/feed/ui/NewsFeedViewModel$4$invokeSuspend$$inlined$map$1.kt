/*
 * Wraps a flow of network states so that collecting it collects the source through a
 * NetworkStateMapCollector around the caller's collector.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.network.result.NetworkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the source states downstream, turning a data-not-found error into the idle state.
 */
class   NetworkStateMappingFlow(private val source : Flow<NetworkState> , private val model: NewsFeedViewModel) :Flow<NetworkState> {
    /**
     * Nothing runs until collect is called, and each call starts a new collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<NetworkState>) {
        source.collect(
            NetworkStateMapCollector(collector,model)
        )
    }
}
