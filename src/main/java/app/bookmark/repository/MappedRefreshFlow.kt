/*
 * Converts a flow of refresh results into NetworkStateData for the UI, emitting one state for each
 * upstream result. Loading becomes a shimmer state and Error carries its exception; both use -1 as
 * the item count. Success becomes an idle state holding the list size, for example 8 for eight
 * rows. SuccessAndLoading throws an IllegalStateException, which ends the collection, because a
 * refresh is expected never to produce it.
 */
package app.bookmark.repository

import app.network.result.NetworkState
import app.network.result.NetworkStateData
import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedRefreshFlow(
  private val upstream: Flow<Result<List<BookmarkFeedWithScreenInfo>>>,
) :
  Flow<NetworkStateData> {

  override suspend fun collect(collector: FlowCollector<NetworkStateData>) {
    upstream.collect { result ->
      val networkStateData = when (result) {
        Result.Loading ->
          NetworkStateData(NetworkState.ShimmerLoadingState(false), -1)

        is Result.Error ->
          NetworkStateData(NetworkState.NetworkStateError(result.exception), -1)

        is Result.Success ->
          NetworkStateData(NetworkState.IdleNetworkState, result.data.size)

        is Result.SuccessAndLoading ->
          error("SuccessAndLoading state should not be there for Refresh")
      }

      // Emission happens inside the upstream collect, so each state reaches the collector in the
      // order the results arrive.
      collector.emit(networkStateData)
    }
  }
}
