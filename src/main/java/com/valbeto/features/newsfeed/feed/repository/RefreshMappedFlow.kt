/*
 * Exposes any upstream Result flow as a NetworkStateData flow, wrapping each downstream collector
 * in a fresh RefreshFlowCollector.
 */
package com.valbeto.features.newsfeed.feed.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.NetworkStateData

class RefreshMappedFlow<T>(
    private val upstream: Flow<T>,
) : Flow<NetworkStateData> {
    override suspend fun collect(collector: FlowCollector<NetworkStateData>) {
        upstream.collect(RefreshFlowCollector(collector))
    }
}
