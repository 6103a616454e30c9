/*
 * Emits a close-flow state marked as not a login success, which ends the login controller flow.
 */
package app.login

import event.Event

class LoginFlowSkippedCoroutine(private val viewModel: LoginFlowControllerViewModel) {
    fun execute() {
        viewModel.mutableState.value = Event(
            LoginControllerState.CloseLoginControllerFlow(
                isLoginSuccess = false
            )
        )
    }
}
