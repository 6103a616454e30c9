/*
 * Reads the logged-in flag and treats a missing result as logged out. Logged-in users go to
 * onLoginStateChanged; everyone else clears isFirstRun and receives an Initial state event.
 */
package app.login

import app.update.dataOrNull
import event.Event

class CheckForLoginCoroutine(private val viewModel: LoginFlowControllerViewModel) {
    suspend fun execute() {
        val isLoggedIn = viewModel.getUserLoggedInUseCase(Unit).dataOrNull() ?: false

        if (isLoggedIn) {
            viewModel.onLoginStateChanged(isLoginSuccess = true)
        } else {
            viewModel.isFirstRun = false
            viewModel.mutableState.value = Event(LoginControllerState.Initial)
        }
    }
}
