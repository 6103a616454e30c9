/*
 * Applies fetched auto-refresh data through the handler and logs the response, then switches to
 * the main dispatcher to update view-model state from it.
 */
package videofeed.player

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.paging.UpdateFetchedDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UpdateAutoRefreshDataCoroutine(private val viewModel: VideoFeedViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the screen's click and observer dispatchers launch it in */
    constructor(viewModel: VideoFeedViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val response = viewModel.autoRefreshEventHandler.updateFetchedAutoRefreshData()
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedViewModel : updateAutoRefreshData isRefreshed $response")
        }
        // The status update runs on Dispatchers.Main, so isAutoRefreshLoaded and screenState are
        // written there rather than on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            RefreshStatusUpdateCoroutine(response, viewModel).execute()
        }
    }

    class RefreshStatusUpdateCoroutine(val response: UpdateFetchedDataResponse, val viewModel: VideoFeedViewModel) {
        fun execute() {
            // if we successfully refreshed the data
            if (response.isRefreshSuccessfully) {
                viewModel.isAutoRefreshLoaded = true
            }

            // The update button is hidden whether or not the refresh succeeded; the !! throws if
            // screenState has no value yet.
            viewModel.screenState.value = viewModel.screenState.value!!.copy(showUpdateButton = false)
        }
    }
}
