/*
 * Syncs the user's preferences first. On Success or Error alike, it then launches a profile check
 * in the view model's scope without waiting for it. Any other result skips the check.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.network.result.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SyncSignInUserPreferencesCoroutine(private val viewModel: LoginFlowControllerViewModel) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    // The login controller's observer (NewsDetailUiObserver) launches this as its block
    constructor(viewModel: LoginFlowControllerViewModel, completion: Continuation<*>?) : this(viewModel)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        ::execute.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun execute() {
        val syncResult = viewModel.userSyncManager.syncUserPreferenceUseCase.execute(Unit)
        if (syncResult is Result.Success<*> || syncResult is Result.Error) {
            viewModel.viewModelScope.launch {
                CheckUserProfileDataCoroutine(viewModel).execute()
            }
        }
    }
}
