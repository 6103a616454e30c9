/*
 * The login state on this device, over the login preferences: whether the user is logged in, the
 * number they logged in with, and their profile (a User kept as JSON). The preferences are taken
 * lazily, as the graphs hand them. userDataAsFlow and loggedInAsFlow emit the stored value at once
 * and again on each change of it.
 */
package app.login3

import com.valbeto.libraries.core.login.User
import dagger.Lazy
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.json.Json
import preferences.BasePreferences

class LoginLocalDataSource(loginPreference: Lazy<LoginSharedPreferences>) {
    val loginSharedPreferences: Lazy<LoginSharedPreferences> = loginPreference

    private val json = Json { ignoreUnknownKeys = true }

    fun isLoggedIn(): Boolean = loginSharedPreferences.get().isLoggedInPref

    fun getMsisdn(): String? = loginSharedPreferences.get().msisdn

    fun getUser(): User? = loginSharedPreferences.get().userPref?.let { json.decodeFromString(User.serializer(), it) }

    fun getLoggedInUser(): User? = if (isLoggedIn()) getUser() else null

    fun setUser(user: User?) {
        loginSharedPreferences.get().userPref = user?.let { json.encodeToString(User.serializer(), it) }
    }

    val userDataAsFlow: Flow<User?>
        get() = changes(LoginSharedPreferences.LoginKey.USER.key) { getUser() }

    val loggedInAsFlow: Flow<Boolean>
        get() = changes(LoginSharedPreferences.LoginKey.IS_LOGGED_IN.key) { isLoggedIn() }

    private fun <T> changes(key: String, read: () -> T): Flow<T> = callbackFlow {
        val preferences = loginSharedPreferences.get()
        val listener = object : BasePreferences.SharedPrefListener {
            override fun onSharedPrefChanged(changed: String?) {
                if (changed == null || changed == key) trySend(read())
            }
        }
        send(read())
        preferences.addListener(listener)
        awaitClose { preferences.removeListener(listener) }
    }.distinctUntilChanged()
}
