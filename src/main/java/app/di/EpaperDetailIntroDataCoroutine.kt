/*
 * Loads the detail intro data and turns each flow result into UI state on the view model. Loading
 * shows the spinner, and an error shows the retry layout. A success either fires navigation to the
 * reader or shows the data.
 */
package app.di

import app.network.result.Result
import subscription2.SubscriptionIntroUiState
import kotlinx.coroutines.flow.FlowCollector
import subscription2.SubscriptionIntroData as IntroData

class EpaperDetailIntroDataCoroutine(
    private val viewModel: EpaperDetailSubsIntroViewModel,
) {

    suspend fun run() {
        viewModel.fetchSubscriptionIntroUseCase("EpaperDetail_getSubscriptionIntroData")
            .collect(DetailIntroCollector(viewModel))
    }

    private class DetailIntroCollector(
        private val viewModel: EpaperDetailSubsIntroViewModel,
    ) : FlowCollector<Result<IntroData>> {

        override suspend fun emit(value: Result<IntroData>) {
            when (value) {
                is Result.Loading -> {
                    viewModel._uiState.value = SubscriptionIntroUiState(showLoading = true, showRetryLayout = false)
                }
                is Result.Success -> {
                    val data = value.data
                    // With an active subscription, only the navigate event is set. uiState keeps
                    // its last value, for example the showLoading state from an earlier Loading
                    // emission.
                    if (data.isSubscriptionActive) {
                        viewModel._navigateToReader.value = viewModel.trueEvent
                    } else {
                        viewModel._uiState.value = SubscriptionIntroUiState(showLoading = false, showRetryLayout = false, showData = true, data = data)
                    }
                }
                is Result.Error -> {
                    // The error's message and exception are dropped; only the retry layout flag is
                    // raised.
                    viewModel._uiState.value = SubscriptionIntroUiState(showLoading = false, showRetryLayout = true)
                }
                // Cached data while loading changes nothing
                is Result.SuccessAndLoading -> {}
            }
        }
    }
}
