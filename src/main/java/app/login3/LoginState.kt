/*
 * Whether a user is logged in, and if so the number they logged in with and their name and
 * picture, as the screens that show the user's avatar read it.
 */
package app.login3

sealed class LoginState {
    data class LoggedIn(val msisdn: String?, val name: String?, val pic: String?) : LoginState()

    object LoggedOut : LoginState()
}
