/*
 * Sends a create-order request for the detail intro screen and maps each result onto the view
 * model's loading and error LiveData. run suspends until the flow completes, so it must be called
 * from a coroutine.
 */
package app.di

import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderData
import event.Event
import app.network.result.Result
import app.update.ResultUnwrapper
import kotlinx.coroutines.flow.FlowCollector

class EpaperDetailReadFreeCoroutine(
    private val viewModel: EpaperDetailSubsIntroViewModel,
) {

    suspend fun run() {
        viewModel.createOrderUsecase(CreateOrderRequestDTO())
            .collect(CreateOrderCollector(viewModel))
    }

    private class CreateOrderCollector(
        private val viewModel: EpaperDetailSubsIntroViewModel,
    ) : FlowCollector<Result<CreateOrderData>> {

        override suspend fun emit(value: Result<CreateOrderData>) {
            // A null here covers both an in-flight request and a result without a payload, which
            // the branches below tell apart.
            val data = ResultUnwrapper.dataOrNull(value)

            if (data != null) {
                if (data.success) {
                    // A successful order posts a new one-shot Event for loading.
                    viewModel._loading.value = Event(true)
                } else {
                    // A rejected order posts its message as a one-shot Event, then clears loading.
                    viewModel._errorMessage.value = Event(data.message)
                    viewModel._loading.value = Event(false)
                }
            } else if (value !is Result.Loading) {
                // No payload and no request in flight: reset the state
                viewModel._loading.value = Event(false)
            }
        }
    }
}
