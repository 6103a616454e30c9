/*
 * The login state as the login preferences store it, for the use cases that ask whether the
 * user is logged in. The login part fills in the rest of the user's data.
 */
package app.login3

import dagger.Lazy

class LoginLocalDataSource(private val loginPreference: Lazy<LoginSharedPreferences>) {

    fun isLoggedIn(): Boolean = loginPreference.get().isLoggedInPref
}
