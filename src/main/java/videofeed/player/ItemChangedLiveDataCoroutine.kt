/*
 * Turns a page-change request into video-state data emitted into a LiveData scope; a non-success
 * result throws instead of emitting.
 */
package videofeed.player

import android.util.Log
import androidx.lifecycle.LiveDataScope
import timber.log.Timber
import app.network.result.Result
import videofeed.VideoStatePageChangeRequest
import app.videofeed2.ItemChanged

class ItemChangedLiveDataCoroutine(
    private val liveDataScope: LiveDataScope<List<ItemChanged>>,
    private val item: VideoStatePageChangeRequest,
    private val viewModel: VideoFeedViewModel
) {
    suspend fun execute() {
        // State 2 calls the play use case with just the position; any other state hands the full
        // request to the change use case.
        val output = if (item.videoState == 2) {
            viewModel.playVideoStateUseCase(item.position)
        } else {
            viewModel.changeVideoStateUseCase(item)
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "getItemChangedLiveData: $output")
        }

        when (output) {
            is Result.Success -> {
                liveDataScope.emit(output.data)
            }
            else -> {
                throw IllegalStateException("Only Result.Success is allowed")
            }
        }
    }
}
