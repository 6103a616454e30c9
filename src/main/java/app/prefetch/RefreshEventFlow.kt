/*
 * Turns a flow of prefetch results into refresh events for the paging layer. Collecting this flow
 * collects the network flow, and RefreshStateCollector maps each result and emits it downstream in
 * order. The flow is cold, so every new collector restarts the network source.
 */
package app.prefetch

import androidx.paging.RefreshDataState
import androidx.paging.RefreshEventData
import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshEventFlow(
    val networkSource: Flow<Result<PrefetchResponseData>>,
    val autoRefresh: Boolean
): Flow<RefreshEventData>
 {
    override suspend fun collect(collector: FlowCollector<RefreshEventData>) {
        // Suspends until the network flow completes, and exceptions from the source or from the
        // mapping reach the caller.
        networkSource.collect(RefreshStateCollector(collector, autoRefresh))
    }

    private class RefreshStateCollector(
        val collector: FlowCollector<RefreshEventData>,
        val autoRefresh: Boolean
    )  : FlowCollector<Result<PrefetchResponseData>> {
        override suspend fun emit(value: Result<PrefetchResponseData>) {
            collector.emit(
                when (value) {
                    is Result.Loading -> {
                        // Loading carries the autoRefresh flag given at construction. A
                        // SuccessAndLoading result throws IllegalStateException instead, which
                        // ends collection.
                        RefreshEventData(RefreshDataState.Loading(autoRefresh))
                    }

                    is Result.SuccessAndLoading -> throw IllegalStateException("SuccessAndLoading state should not be there for Refresh")

                    is Result.Error -> {
                        RefreshEventData(RefreshDataState.Error(value.exception))
                    }

                    is Result.Success -> {
                        val prefetchData= value.data
                        // PrefetchResponseProcessor produces these codes: 0 gives Loaded, 2 gives
                        // Pending, and any other value, such as 1, gives NoUpdate. Each event
                        // carries resultCount.
                        when(prefetchData.state ){
                            0-> RefreshEventData(RefreshDataState.Loaded, prefetchData.resultCount)
                            2-> RefreshEventData(RefreshDataState.Pending, prefetchData.resultCount)
                            else -> RefreshEventData(RefreshDataState.NoUpdate, prefetchData.resultCount)
                        }
                    }
                }
            )
        }
    }
}
