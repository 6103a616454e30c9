/*
 * Turns the repository's stream of login-status results into a stream of LoginState results,
 * handing each status to profilePicContinuation.
 */
package app.login3

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class ProfilePicUseCase(val loginRepository: LoginRepository, coroutineDispatcher: CoroutineDispatcher) :
    FlowUseCase<Unit, LoginState>(coroutineDispatcher) {
    override fun execute(parameters: Unit): Flow<Result<LoginState>> {
        return loginRepository.getLoggedInAsFlow()
            .flatMapLatest {
                flow<Result<LoginState>> {
                    profilePicContinuation(it, this@ProfilePicUseCase)
                }
            }
    }


}
