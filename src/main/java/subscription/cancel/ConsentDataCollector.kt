/*
 * Maps each Result<CancelSubscriptionData> from a flow to a CancelSubscriptionConsentState and
 * assigns it to the view model's consentData. Results are handled in emission order, so the latest
 * one wins. Both Loading and SuccessAndLoading become the Loading state, so any data a
 * SuccessAndLoading carries is not passed on.
 */
package subscription.cancel

import app.network.result.Result
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscriptionData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * Flow collector for consent data operations.
 * Collects Result<CancelSubscriptionData> from the cancellation consent use case
 * and updates the ViewModel's consentData state accordingly.
 *
 * This collector handles the complete lifecycle of consent data fetching,
 * updating the UI state based on the operation result.
 *
 * @param viewModel The CancelSubscriptionConsentViewModel to update with the result
 */
class ConsentDataCollector(
    private val viewModel: CancelSubscriptionConsentViewModel
) : FlowCollector<Result<CancelSubscriptionData>> {
    /**
     * Processes the result from the consent data fetch operation and updates
     * the viewModel's consentData state accordingly.
     *
     * @param value The result of the consent data fetch operation
     */
    override suspend fun emit(value: Result<CancelSubscriptionData>) {
        // Each state is set through value rather than postValue, so this collector must run on the
        // main thread, as it does inside viewModelScope.
        when (value) {
            is Result.SuccessAndLoading, is Result.Loading -> viewModel.consentData.value =
                CancelSubscriptionConsentState.Loading

            is Result.Success -> viewModel.consentData.value =
                CancelSubscriptionConsentState.ConsentData(cancelSubscriptionData = value.data)

            is Result.Error -> {
                // Only an HttpException yields a code. A 404 response gives 404, while any other
                // exception type, such as an I/O failure, gives null.
                val errorCode = (value.exception as? HttpException)?.code()
                // The message from Result.Error is passed on unchanged for display.
                viewModel.consentData.value =
                    CancelSubscriptionConsentState.ConsentError(errorCode, value.message)
            }
        }
    }
}
