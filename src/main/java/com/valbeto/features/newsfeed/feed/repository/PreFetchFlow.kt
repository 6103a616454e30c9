/*
 * Cold flow that adapts a stream of prefetch Results into refresh events. Every call to collect
 * starts a fresh collection of upstream through a new PreFetchEmitCollector bound to the caller's
 * collector, so separate collections share only the repository, category and auto-refresh flag.
 */
package com.valbeto.features.newsfeed.feed.repository

import androidx.paging.RefreshEventData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result

/**
 * A [Flow] that collects values of type [Result] of type [PrefetchResponseData] from [upstream]
 * and emits them as [RefreshEventData] to the collector it is collected with.
 *
 */
internal class PreFetchFlow(
    private val upstream: Flow<Result<PrefetchResponseData>>,
    private val repository: NewsFeedRepository,
    private val categoryInfoParcel: CategoryInfoParcel,
    private val shouldAutoRefreshScreen: Boolean
) :
    Flow<RefreshEventData> {
    override suspend fun collect(collector: FlowCollector<RefreshEventData>) {
        // Suspends until upstream completes, and anything the collector throws propagates out of
        // collect.
        upstream.collect(PreFetchEmitCollector(collector, repository, categoryInfoParcel, shouldAutoRefreshScreen))
    }

}
