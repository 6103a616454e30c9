/*
 * Turns the current page position into an ordered list of item-change notifications over five
 * positions. The two positions just outside the neighbour range get the preload payload. The
 * neighbour range gets the player payloads, and the current page gets one more entry at the end.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.videofeed2.ItemChanged
import app.videofeed2.VideoStateChangePayload
import kotlinx.coroutines.CoroutineDispatcher

class PreloadPagesUseCase(dispatcher: CoroutineDispatcher) : SuspendUseCase<Int, List<ItemChanged>>(dispatcher) {

    private val radius = 1

    override suspend fun execute(input: Int): List<ItemChanged> {
        val currentPosition = input


        val preloadStateOn = VideoStateChangePayload(4)
        val playerStateOn = VideoStateChangePayload(1)
        val playerStateOff = VideoStateChangePayload(2)
        val autoPlayStateOff = VideoStateChangePayload(3)

        // These are the positions two steps from the current one. For position 5 they are 3 and 7.
        val detachedPartialChange =
            listOf(currentPosition - radius - 1, currentPosition + radius + 1).map {
                ItemChanged(it, preloadStateOn)
            }

        val adjacentRange = currentPosition - radius..currentPosition + radius
        val attachedPartialChange = adjacentRange.map {
            ItemChanged(it, playerStateOn)
        }
        // Only the neighbours, 4 and 6 for position 5, also get the autoplay-off payload, and it
        // comes after their player-on entry.
        val autoPlayStateOffPartialChange =
            adjacentRange.filter { it != currentPosition }.map {
                ItemChanged(it, autoPlayStateOff)
            }
        val fullChange = ItemChanged(currentPosition, playerStateOff)
        // Concatenation keeps this order, so the current position appears twice: player-on in the
        // middle and player-off as the last entry.
        return detachedPartialChange + attachedPartialChange + autoPlayStateOffPartialChange + fullChange
    }
}
