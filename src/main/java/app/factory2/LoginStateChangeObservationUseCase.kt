/*
 * Follows the login state and emits true each time it changes after the first reading (a login or
 * a logout), false for the first reading, so that the home screen resets the login-bound data
 * only on a change.
 */
package app.factory2

import app.domain.usecase.FlowUseCase
import app.login3.LoginRepository
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.withIndex

class LoginStateChangeObservationUseCase(
    private val loginRepository: LoginRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean?>(dispatcher) {
    override fun execute(param: Unit): Flow<Result<Boolean?>> =
        loginRepository.loginLocalDataSource.loggedInAsFlow.withIndex().map { Result.Success(it.index > 0) }
}
