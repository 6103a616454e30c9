/*
 * Whether the user is logged in on this device now.
 */
package app.login3

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class IsLoggedInUseCase(
    private val loginRepository: LoginRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(param: Unit): Boolean = loginRepository.isLoggedIn()
}
