/*
 * Syncs the user's preferences first. On Success or Error alike, it then launches a profile check
 * in the view model's scope without waiting for it. Any other result skips the check.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.network.result.Result
import kotlinx.coroutines.launch

class SyncSignInUserPreferencesCoroutine(private val viewModel: LoginFlowControllerViewModel) {
    suspend fun execute() {
        val syncResult = viewModel.userSyncManager.syncUserPreferenceUseCase.execute(Unit)
        if (syncResult is Result.Success<*> || syncResult is Result.Error) {
            viewModel.viewModelScope.launch {
                CheckUserProfileDataCoroutine(viewModel).execute()
            }
        }
    }
}
