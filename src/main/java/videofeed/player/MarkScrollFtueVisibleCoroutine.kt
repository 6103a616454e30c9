/*
 * Invokes the scroll-FTUE marking use case once, ignoring its result.
 */
package videofeed.player

class MarkScrollFtueVisibleCoroutine(private val viewModel: VideoFeedViewModel) {
    suspend fun execute() {
        viewModel.markVideoFeedScrollFtueUseCase.invoke(Unit)
    }
}
