/*
 * Fetches subscription expiry data and maps each flow result onto the expire view model's state or
 * close event. Loading resets to idle, and an error carries its details into the state. A success
 * either closes the screen or shows the data.
 */
package app.di

import event.Event
import app.network.result.Result
import kotlinx.coroutines.flow.FlowCollector
import subscription2.SubscriptionExpireData

class EpaperSubscriptionExpireDataCoroutine(
    private val viewModel: EpaperSubscriptionExpireViewModel,
) {

    suspend fun run() {
        viewModel.fetchSubscriptionExpireUseCase("getSubscriptionExpireData")
            .collect(ExpireCollector(viewModel))
    }

    private class ExpireCollector(
        private val viewModel: EpaperSubscriptionExpireViewModel,
    ) : FlowCollector<Result<SubscriptionExpireData>> {

        override suspend fun emit(value: Result<SubscriptionExpireData>) {
            when (value) {
                is Result.Loading -> {
                    // Loading maps to the idle state, so there is no separate spinner state here.
                    viewModel._uiState.value = SubscriptionExpireState.SubscriptionExpireIdle
                }
                is Result.Success -> {
                    val data = value.data
                    if (data.isSubscriptionActive) {
                        // An active subscription closes the screen through a fresh Event(true);
                        // uiState is not updated.
                        viewModel._closeEvent.value = Event(true)
                    } else {
                        viewModel._uiState.value = SubscriptionExpireState.SubscriptionExpireData(data = data)
                    }
                }
                is Result.Error -> {
                    // Unlike the intro collectors, this one keeps both the error's message and
                    // exception in the state.
                    viewModel._uiState.value = SubscriptionExpireState.SubscriptionExpireError(
                        message = value.message,
                        throwable = value.exception,
                    )
                }
                // Cached data while loading changes nothing
                is Result.SuccessAndLoading -> {}
            }
        }
    }
}
