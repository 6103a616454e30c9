/*
 * Logs each login state change and, only when the result is a success carrying true, runs the
 * login data reset use case; false, null or failed emissions trigger no reset.
 */
package app.home

import app.logging.DividerItem2
import app.network.result.Result
import app.update.successDataOrNull
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<Boolean?>> {
    override suspend fun emit(result: Result<Boolean?>) {
        if (DividerItem2.level() > 0) {
            DividerItem2.log(
                2,
                null,
                "loginStateChangeObservationUseCase ${result.successDataOrNull()}"
            )
        }
        if (result.successDataOrNull() == true) {
            // Awaited inside emit, so the next emission waits until the reset returns.
            viewModel.loginDataResetUseCase(Unit)
        }
    }
}
