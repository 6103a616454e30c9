/*
 * Turns a login-status result into a LoginState emitted into the caller's flow, and reads stored
 * user data only for a successful true.
 */
package app.login3

import app.network.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Emits LoggedIn with the stored user and msisdn when logged in, LoggedOut otherwise.
suspend fun FlowCollector<Result<LoginState>>.profilePicContinuation(loginState: Result<Boolean>, useCase: ProfilePicUseCase) {
    // Non-Success results also count as logged out, and a null user still yields LoggedIn with a
    // null name and pic.
    when (loginState) {
        is Result.Success -> if (loginState.data) {
            val user = useCase.loginRepository.loginLocalDataSource.getUser()
            val profileAsPerMsisdn = useCase.loginRepository.loginLocalDataSource.getMsisdn()
            emit(Result.Success(LoginState.LoggedIn(profileAsPerMsisdn, user?.name, user?.pic)))
        }
        else emit(Result.Success(LoginState.LoggedOut))
        else -> emit(Result.Success(LoginState.LoggedOut))
    }
}
