/*
 * Exposes the logged-in state as a Boolean flow: the repository's flow passes through
 * distinctUntilChanged before being returned.
 */
package app.factory2

import app.domain.usecase.FlowUseCase
import app.login3.LoginRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.network.result.Result

class HomeFlowUseCase(
    private val homeRepository: LoginRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Boolean>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<Boolean>> =
        homeRepository.getLoggedInAsFlow().distinctUntilChanged()

}
