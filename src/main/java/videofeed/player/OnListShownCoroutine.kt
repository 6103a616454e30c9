/*
 * Queries the end-reached use case and copies its flag into isRefreshing.
 */
package videofeed.player

import app.network.result.Result

class OnListShownCoroutine(private val viewModel: VideoFeedViewModel) {
    suspend fun execute() {
        // Defaults to false, so any result other than Success or SuccessAndLoading sets
        // isRefreshing to false.
        var isEndReached = false
        val output = viewModel.endReachedIdentifierUseCase(Unit)
        when (output) {
            is Result.Success -> {
                isEndReached = output.data
            }
            is Result.SuccessAndLoading -> {
                isEndReached = output.data
            }
            else -> {}
        }
        viewModel.isRefreshing.value = isEndReached
    }
}
