/*
 * Fetches feedback data and, only on success, posts it wrapped in an Event to
 * feedbackPremiumMessage; failures post nothing.
 */
package profile.ui

import event.Event
import app.network.result.Result

internal class SharePremiumFeedbackCollector(
    private val viewModel: FeedbackViewModel,
) {
    suspend fun collect() {
        when (val result = viewModel.getFeedbackPremiumDataUseCase(Unit)) {
            is Result.Success<out String> -> viewModel.feedbackPremiumMessageLiveData.value = Event(result.data)
            else -> Unit
        }
    }
}
