/*
 * Runs the share use case for a feed item; only a Result.Success posts its data as a pendingNavigation
 * event, other results are ignored.
 */
package videofeed.player

import event.Event
import app.videofeed2.VideoFeedItem
import app.network.result.Result

class OnShareClickedCoroutine(private val shareData: VideoFeedItem, private val viewModel: VideoFeedViewModel) {
    suspend fun execute() {
        when (val output = viewModel.videoShareUseCase.invoke(shareData)) {
            is Result.Success -> {
                viewModel.pendingNavigation.value = Event(output.data)
            }
            else -> {}
        }
    }
}
