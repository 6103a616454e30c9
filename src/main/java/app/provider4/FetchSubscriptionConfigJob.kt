/*
 * Fetches subscription data for a config key and converts each emitted result into a
 * SubscriptionStatus event on the view model. The job writes through the view model's internal
 * mutable alias, so only code in the same module can publish. The states are published in the
 * order the use case emits them.
 */
package app.provider4

import event.Event
import app.network.result.Result
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

class FetchSubscriptionConfigJob(
    private val viewModel: SubscriptionStatusViewModel,
    private val configKey: String
) {
    /**
     * Collection suspends until the use case's flow completes, so run returns only after the last
     * emission has been published.
     */
    suspend fun run() {
        viewModel.fetchSubscriptionStatusUseCase.invoke(configKey)
            .collect(ConfigCollector(viewModel))
    }

    private class ConfigCollector(private val viewModel: SubscriptionStatusViewModel) :
        FlowCollector<Result<SubscriptionData>> {
        override suspend fun emit(value: Result<SubscriptionData>) {
            // SuccessAndLoading is treated like Success, so data that arrives while a refresh is
            // still running is shown at once. Plain Loading maps to Idle, not to a separate
            // loading state.
            when (value) {
                is Result.SuccessAndLoading -> viewModel.mutableSubscriptionStatus.value =
                    Event(SubscriptionStatus.SubscriptionStatusData(value.data))

                is Result.Success -> viewModel.mutableSubscriptionStatus.value =
                    Event(SubscriptionStatus.SubscriptionStatusData(value.data))

                is Result.Loading -> viewModel.mutableSubscriptionStatus.value =
                    Event(SubscriptionStatus.Idle)

                is Result.Error -> {
                    // The HTTP code is kept only for HttpException, otherwise it is null. The
                    // result's message is always passed on as it is.
                    viewModel.mutableSubscriptionStatus.value = Event(
                        SubscriptionStatus.SubscriptionStatusError(
                            if (value.exception is HttpException) value.exception.code() else null,
                            value.message
                        )
                    )
                }
            }
        }
    }
}
