/*
 * Applies the video-state change for a page request and emits its data into a LiveData builder
 * scope, failing on any non-success result.
 */
package videodetail

import android.util.Log
import androidx.lifecycle.LiveDataScope
import timber.log.Timber
import app.network.result.Result
import videofeed.VideoStatePageChangeRequest

internal suspend fun ItemChangedLiveDataContinuation(
    liveDataScope: LiveDataScope<Any?>,
    videoStatePageRequestData: VideoStatePageChangeRequest,
    viewModel: VideoDetailViewModel
) {
    // A videoState of 2 calls playVideoStateUseCase with only the position; any other value passes
    // the whole request to changeVideoStateUseCase.
    val result = if (videoStatePageRequestData.videoState != 2)
        viewModel.changeVideoStateUseCase(videoStatePageRequestData)
    else
        viewModel.playVideoStateUseCase(videoStatePageRequestData.position)
    if (Timber.treeCount > 0) {
        Timber.log(Log.VERBOSE, null as Throwable?, "getItemChangedLiveData: $result")
    }
    if (result !is Result.Success) {
        // error throws IllegalStateException, so the LiveData builder coroutine fails instead of
        // emitting.
        error("Only Result.Success is allowed")
    }
    liveDataScope.emit(result.data)
}
