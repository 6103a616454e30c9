/*
 * Fetches premium feedback once and posts it, wrapped in Event, only on Success. Other results
 * leave feedbackLiveData unchanged.
 */
package app.payment

import event.Event
import app.network.result.Result

class PremiumFeedbackFetchJob(
    private val viewModel: PaymentStatusViewModel,
) {

    suspend fun fetch() {
        (viewModel.premiumFeedbackUseCase(Unit) as? Result.Success<String>)?.let {
            viewModel.feedbackLiveData.value = Event(it.data)
        }
    }
}
