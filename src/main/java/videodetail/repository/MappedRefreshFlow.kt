/*
 * Adapts a flow of network results into NetworkStateData for a refresh. Collecting it collects the
 * upstream and passes each Result through RefreshStateCollector, which maps each result and
 * re-emits it in the same order.
 */
package videodetail.repository

import app.network.result.NetworkState
import app.network.result.NetworkStateData
import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedRefreshFlow(private val upstream: Flow<Result<*>>) : Flow<NetworkStateData> {
    override suspend fun collect(collector: FlowCollector<NetworkStateData>) {
        upstream.collect(RefreshStateCollector(collector))
    }

    internal class RefreshStateCollector(private val downstream: FlowCollector<NetworkStateData>) :
        FlowCollector<Result<*>> {
        override suspend fun emit(result: Result<*>) {
            // Success reports idle with the item count, so its data must be a List: 20 items give
            // a count of 20. Error and loading carry -1 as the count, and loading shows a shimmer
            // state.
            val mappedValue = when (result) {
                is Result.Success<*> -> {
                    NetworkStateData(
                        NetworkState.IdleNetworkState,
                        (result.data as List<*>).size
                    )
                }

                is Result.SuccessAndLoading<*> -> {
                    // A SuccessAndLoading result ends collection with this exception instead of
                    // being mapped.
                    throw IllegalStateException("SuccessAndLoading state should not be there for Refresh")
                }

                is Result.Error -> {
                    // fixme - fix -1 count of stats
                    NetworkStateData(
                        NetworkState.NetworkStateError(result.exception),
                        -1
                    )
                }

                Result.Loading -> {
                    // fixme - fix -1 count of stats
                    NetworkStateData(
                        NetworkState.ShimmerLoadingState(false),
                        -1
                    )
                }
            }
            downstream.emit(mappedValue)
        }
    }
}
