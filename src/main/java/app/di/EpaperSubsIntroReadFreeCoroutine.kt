/*
 * Runs the create-order request for the subscription intro screen and writes its outcome into that
 * view model's loading and error LiveData. run only returns once the order flow finishes emitting.
 */
package app.di

import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderData
import event.Event
import app.network.result.Result
import app.update.ResultUnwrapper
import kotlinx.coroutines.flow.FlowCollector

class EpaperSubsIntroReadFreeCoroutine(
    private val viewModel: EpaperSubsIntroViewModel,
) {

    suspend fun run() {
        viewModel.createOrderUsecase(CreateOrderRequestDTO())
            .collect(EpaperSubsCreateOrderCollector(viewModel))
    }

    private class EpaperSubsCreateOrderCollector(
        private val viewModel: EpaperSubsIntroViewModel,
    ) : FlowCollector<Result<CreateOrderData>> {

        override suspend fun emit(value: Result<CreateOrderData>) {
            // A null payload can mean the request is still loading or that it ended without data,
            // and the branches below separate the two.
            val data = ResultUnwrapper.dataOrNull(value)

            if (data != null) {
                if (data.success) {
                    // A successful order sets loading to a fresh true Event.
                    viewModel._loading.value = Event(true)
                } else {
                    // A failed order shows its message once as an Event and turns loading off.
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
