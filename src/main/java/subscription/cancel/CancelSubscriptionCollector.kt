/*
 * Maps each Result<CancelSubscription> to a CancelSubscriptionResult and assigns it to the view
 * model's state, in emission order. Loading and SuccessAndLoading both map to Idle, so Idle stands
 * for "in progress" here.
 */
package subscription.cancel

import app.network.result.Result
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscription
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * Flow collector for subscription cancellation operations.
 * Collects Result<CancelSubscription> from the cancellation use case
 * and updates the ViewModel's state accordingly.
 *
 * This collector handles the complete lifecycle of a cancellation operation,
 * updating the UI state based on the operation result.
 *
 * @param viewModel The CancelSubscriptionViewModel to update with the result
 */
class CancelSubscriptionCollector(
    private val viewModel: CancelSubscriptionViewModel
) : FlowCollector<Result<CancelSubscription>> {

    /**
     * Processes the result from the cancellation operation and updates
     * the viewModel's state accordingly.
     *
     * @param value The result of the cancellation operation
     */
    override suspend fun emit(value: Result<CancelSubscription>) {
        // value is assigned directly, so this must be collected on the main thread, as
        // viewModelScope provides.
        when (value) {
            is Result.SuccessAndLoading, is Result.Loading -> viewModel.state.value =
                CancelSubscriptionResult.Idle

            is Result.Success -> viewModel.state.value =
                CancelSubscriptionResult.Success(value.data)

            is Result.Error -> {
                // The code is present only for an HttpException, for example 500 from a server
                // failure. Every other exception type gives null.
                val errorCode = (value.exception as? HttpException)?.code()
                // The Result.Error message is carried over unchanged, alongside the possibly null
                // code.
                viewModel.state.value =
                    CancelSubscriptionResult.Error(errorCode, value.message)
            }
        }
    }
}
