/*
 * Turns a stream of refresh results into network states. Collecting LoadStateMapper collects the
 * upstream flow and routes each value through LoadStateCollector, which maps it and emits the
 * result to the downstream collector. Nothing is cached, so each collection subscribes to upstream
 * again.
 */
package app.prefetch

import app.network.result.NetworkState
import app.network.result.NetworkStateData
import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadStateMapper(
    private val upstream: Flow<Result<List<VideoFeedItemEntity>>>,
) : Flow<NetworkStateData> {

    override suspend fun collect(collector: FlowCollector<NetworkStateData>) {
        upstream.collect(LoadStateCollector(collector))
    }

    class LoadStateCollector<T>(
        private val collector: FlowCollector<NetworkStateData>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The value is cast unchecked to Result, so a value of any other type throws
            // ClassCastException.
            with(value as Result<*>) {
                when (this) {
                    is Result.Success<*> -> {
                        val networkState =
                            NetworkState.IdleNetworkState
                        // The idle state carries the item count, so 20 entities emit 20. The data
                        // must be a List or the cast throws.
                        collector.emit(
                            NetworkStateData(networkState, (data as List<*>).size),
                        )
                    }

                    is Result.SuccessAndLoading<*> -> {
                        // Only loading, success and error are accepted here, so this combined
                        // state ends the collection with an exception.
                        throw IllegalStateException("SuccessAndLoading state should not be there for Refresh")
                    }

                    is Result.Error -> {
                        // Error and loading states pass -1 where success passes the item count.
                        collector.emit(
                            NetworkStateData(
                                NetworkState.NetworkStateError(exception),
                                -1,
                            ),
                        )
                    }

                    // Loading is reported as the shimmer state in its non-paging form.
                    Result.Loading -> {
                        collector.emit(
                            NetworkStateData(
                                NetworkState.ShimmerLoadingState(
                                    shimmer = true,
                                ),
                                -1,
                            ),
                        )
                    }
                }
            }
        }
    }
}
