/*
 * Fetches share-rewards feedback data and, only on success, posts it as an Event to
 * feedbackSubmitMessage; other results are ignored.
 */
package profile.ui

import event.Event
import app.network.result.Result

internal class ShareRewardsFeedbackCollector(
    private val viewModel: FeedbackViewModel,
) {
    suspend fun collect() {
        val result = viewModel.getFeedbackDataUseCase(Unit)
        if (result is Result.Success<out String>) {
            viewModel.feedbackSubmitMessageLiveData.value = Event(result.data)
        }
    }
}
