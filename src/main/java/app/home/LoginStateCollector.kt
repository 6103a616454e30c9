/*
 * Logs each login state change and, only when the result is a success carrying true, runs the
 * login data reset use case; false, null or failed emissions trigger no reset.
 */
package app.home

import timber.log.Timber
import app.network.result.Result
import app.update.successDataOrNull
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<Boolean?>> {
    override suspend fun emit(result: Result<Boolean?>) {
        if (Timber.treeCount > 0) {
            Timber.log(
                2,
                null as Throwable?,
                "loginStateChangeObservationUseCase ${result.successDataOrNull()}"
            )
        }
        if (result.successDataOrNull() == true) {
            // Awaited inside emit, so the next emission waits until the reset returns.
            viewModel.loginDataResetUseCase(Unit)
        }
    }
}
