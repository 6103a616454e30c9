/*
 * Stores the current wall-clock time in milliseconds through the last-time update use case.
 */
package videofeed.player

class UpdateLastVisitTimeCoroutine(private val viewModel: VideoFeedViewModel) {
    suspend fun execute() {
        viewModel.lastTimeUpdateUseCase.invoke(System.currentTimeMillis())
    }
}
