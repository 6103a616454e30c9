/*
 * Maps the profile result onto a login controller state. Incomplete emits Dismissed and Complete
 * emits Shown. A null result from dataOrNull, or any other result, leaves the current state
 * unchanged.
 */
package app.login

import app.update.dataOrNull
import event.Event
import profile.domain.UserProfileResult

class CheckUserProfileDataCoroutine(private val viewModel: LoginFlowControllerViewModel) {
    suspend fun execute() {
        val userProfileResult = viewModel.userProfileDataUseCase(Unit).dataOrNull()

        when (userProfileResult) {
            is UserProfileResult.Incomplete ->
                viewModel.mutableState.value = Event(LoginControllerState.Dismissed)

            is UserProfileResult.Complete ->
                viewModel.mutableState.value = Event(LoginControllerState.Shown)

            else -> {}
        }
    }
}
