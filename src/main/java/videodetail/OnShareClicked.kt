/*
 * Passes one feed item to the view model's share use case and posts the returned data as a
 * one-shot event.
 */
package videodetail

import app.network.result.Result
import app.videofeed2.VideoFeedItem
import event.Event

class OnShareClicked(
    private val viewModel: VideoDetailViewModel,
    private val shareData: VideoFeedItem
) {
    suspend operator fun invoke() {
        val result = viewModel.videoShareUseCase(shareData)
        // On a non-success result, nothing is posted and the caller gets no signal.
        if (result is Result.Success) {
            viewModel.pendingEvent.value = Event(result.data)
        }
    }
}
