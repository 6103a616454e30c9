/*
 * States the login controller can be in; only CloseLoginControllerFlow carries data, a success
 * flag defaulting to false.
 */
package app.login

sealed class LoginControllerState {
    data class CloseLoginControllerFlow(val isLoginSuccess: Boolean = false) :
        LoginControllerState()

    object Shown : LoginControllerState()
    object Initial : LoginControllerState()
    object Dismissed : LoginControllerState()
    object Hidden : LoginControllerState()
}
