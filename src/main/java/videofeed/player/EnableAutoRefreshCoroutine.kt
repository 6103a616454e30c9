/*
 * Passes the constructor's enable flag straight to the view model's auto-refresh event handler.
 */
package videofeed.player

class EnableAutoRefreshCoroutine(private val viewModel: VideoFeedViewModel, private val enable: Boolean) {
    suspend fun execute() {
        viewModel.autoRefreshEventHandler.enableRefresh(enable)
    }
}
