/*
 * Turns the dark-mode preference into a cold Flow of Result.Success values. The current
 * getDarkMode2() value is emitted on collection, then emitted again whenever the preference named
 * by prefKey changes. The listener is registered and removed through themeHolder, while values are
 * read through prefsHolder.
 */
package app.theme

import app.network.result.Result
import app.settings2.ReaderSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences

class DarkThemeStateFlow(
    private val themeHolder: ThemePrefsHolder,
    private val prefKey: ReaderSettings.Key,
    private val prefsHolder: ThemePrefsHolder
) {

    fun darkThemeStateAsFlow(): Flow<Result<Int>> = callbackFlow {

        // Call first time
        send(Result.Success(prefsHolder.themePrefsProvider.get().darkMode))

        // Now register listener on store change
        val listener = object : BasePreferences.SharedPrefListener {
            override fun onSharedPrefChanged(key: String?) {
                // Changes to other keys are ignored. trySend is used because this callback cannot
                // suspend.
                if (prefKey.key == key) {
                    trySend(Result.Success(prefsHolder.themePrefsProvider.get().darkMode))
                }
            }
        }

        themeHolder.themePrefsProvider.get().addListener(listener)

        // awaitClose keeps the flow open, so the listener stays registered exactly as long as a
        // collector is active.
        awaitClose {
            // unregister listener when collectors are gone
            themeHolder.themePrefsProvider.get().removeListener(listener)
        }
    }
}
