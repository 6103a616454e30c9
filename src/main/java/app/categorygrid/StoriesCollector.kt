/*
 * Mirrors each Result from the stories flow into the view model's LiveData: stories on success,
 * the derived network state on every emission, and a fresh pull-to-refresh Event.
 */
package app.categorygrid

import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import event.Event
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.NetworkState
import app.network.result.Result
import result.toNetworkState
import app.update.unwrap

internal class StoriesCollector(
    private val viewModel: CategoryGridViewModel2,
    private val isRefreshInvolved: kotlin.Boolean,
) : FlowCollector<Result<List<NewsFeedParsedDataModel>>> {
    override suspend fun emit(value: Result<List<NewsFeedParsedDataModel>>) {
        when (value) {
            is Result.Success,
            is Result.SuccessAndLoading,
            -> {
                // SuccessAndLoading also posts its data, so stories that are already loaded show
                // while loading continues.
                value.unwrap<List<NewsFeedParsedDataModel>>()?.let {
                    viewModel._storiesLiveData.postValue(it)
                }
            }

            else -> {}
        }
        val networkState = value.toNetworkState<List<NewsFeedParsedDataModel>>()
        viewModel._networkStateLiveData.postValue(
            networkState,
        )
        // The flag is true only for a refresh fetch in shimmer loading, e.g. refresh(true) while
        // loading gives Event(true), and any other state gives Event(false).
        viewModel._newsGridFeedUiState.postValue(
            viewModel._newsGridFeedUiState.value!!.copy(
                pullToRefresh = Event(
                    isRefreshInvolved and (networkState is NetworkState.ShimmerLoadingState),
                ),
            ),
        )
    }
}
