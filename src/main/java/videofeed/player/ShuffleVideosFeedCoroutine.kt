/*
 * Invokes the shuffle-feed use case once with no input, ignoring its result.
 */
package videofeed.player

class ShuffleVideosFeedCoroutine(private val viewModel: VideoFeedViewModel) {
    suspend fun execute() {
        viewModel.shuffleVideoFeedUseCase.invoke(Unit)
    }
}
