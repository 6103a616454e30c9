/*
 * Builds change notifications that carry one video state for the current position and its
 * neighbours, so those items can be updated in place.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.videofeed2.ItemChanged
import app.videofeed2.VideoStateChangePayload
import kotlinx.coroutines.CoroutineDispatcher

class AdjacentPagesUseCase(dispatcher: CoroutineDispatcher) : SuspendUseCase<VideoStatePageChangeRequest, List<ItemChanged>>(dispatcher) {

    private val radius = 1

    override suspend fun execute(input: VideoStatePageChangeRequest):
            List<ItemChanged> {
        val currentPosition = input.position

        val payload = VideoStateChangePayload(input.videoState)
        // With radius 1 and position 5, this yields items 4, 5 and 6, and all three share one
        // payload object.
        return (currentPosition - radius..currentPosition + radius).map {
            ItemChanged(it, payload)
        }
    }
}
