/*
 * Fetches the subscription intro data and converts each result into the view model's UI state.
 * Loading sets the spinner, and an error sets the retry layout. A success sends an active
 * subscriber to the reader; anyone else gets the data shown.
 */
package app.di

import app.network.result.Result
import kotlinx.coroutines.flow.FlowCollector
import subscription2.SubscriptionIntroUiState

class EpaperSubsIntroDataCoroutine(
    private val viewModel: EpaperSubsIntroViewModel,
) {

    suspend fun run() {
        viewModel.fetchSubscriptionIntroUseCase("EpaperSubsIntro_getSubscriptionIntroData")
            .collect(SubsIntroCollector(viewModel))
    }

    private class SubsIntroCollector(
        private val viewModel: EpaperSubsIntroViewModel,
    ) : FlowCollector<Result<subscription2.SubscriptionIntroData>> {

        override suspend fun emit(value: Result<subscription2.SubscriptionIntroData>) {
            when (value) {
                is Result.Loading -> {
                    viewModel._uiState.value = SubscriptionIntroUiState(showLoading = true, showRetryLayout = false)
                }
                is Result.Success -> {
                    val data = value.data
                    // For an active subscription, uiState is left untouched and only the navigate
                    // event fires. Whatever state was set during loading therefore stays.
                    if (data.isSubscriptionActive) {
                        viewModel._navigateToReader.value = viewModel.trueEvent
                    } else {
                        viewModel._uiState.value = SubscriptionIntroUiState(showLoading = false, showRetryLayout = false, showData = true, data = data)
                    }
                }
                is Result.Error -> {
                    // Neither the message nor the exception of the error reaches the state; only
                    // showRetryLayout becomes true.
                    viewModel._uiState.value = SubscriptionIntroUiState(showLoading = false, showRetryLayout = true)
                }
                // Cached data while loading changes nothing
                is Result.SuccessAndLoading -> {}
            }
        }
    }
}
