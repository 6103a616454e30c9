/*
 * Resolves the user's login state and emits it as a single Event on the ViewModel's loginState. A
 * failed or null login check counts as logged out.
 */
package profile.ui

import app.update.getOrNull
import event.Event

class CheckLoginStateCoroutine(private val viewModel: ProfileViewModel2) {
    suspend fun run() {
        val isLoggedIn = viewModel.getUserLoggedInUseCase(Unit).getOrNull() ?: false
        val loginState =
            if (!isLoggedIn) {
                ProfileViewModel2.LoginState.LoggedOut
            } else {
                // User and mobile data are fetched only when logged in. Either lookup failing
                // leaves its fields null, and the mobile result becomes msisdn unchanged.
                val user = viewModel.getUserDataUseCase(Unit).getOrNull()
                val mobileData = viewModel.getMobileDataUseCase(Unit).getOrNull()
                val msisdn = mobileData
                ProfileViewModel2.LoginState.LoggedInUser(msisdn, user?.name, user?.pic)
            }
        viewModel.mutableLoginState.value = Event(loginState)
    }
}
