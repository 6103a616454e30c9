/*
 * Streams the dark-mode setting into a producer scope. It first emits the current value, then
 * emits again each time the preference named by prefKey changes, until the channel closes. The
 * listener is registered through prefsRegistrar, and values are read through prefsReader.
 */
package app.theme.data

import app.network.result.Result
import app.settings2.ReaderSettings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import preferences.BasePreferences

class DarkThemeStateCollector(
    private val prefsRegistrar: AppThemeLocalDataSource,
    private val prefKey: ReaderSettings.Key,
    private val prefsReader: AppThemeLocalDataSource
) {

    /**
     * This must run inside a producer such as callbackFlow. It stays suspended in awaitClose until
     * the consumer cancels.
     */
    suspend fun collect(collector: ProducerScope<Result<Int>>) {
        collector.send(Result.Success(prefsReader.appThemeSharedPreferences.get().darkMode))
        val listener = object : BasePreferences.SharedPrefListener {
            override fun onSharedPrefChanged(prefName: String?) {
                if (prefKey.key == prefName)
                    // trySend is used because this callback is not a suspend function. Changes to
                    // other keys are ignored.
                    collector.trySend(Result.Success(prefsReader.appThemeSharedPreferences.get().darkMode))
            }
        }
        prefsRegistrar.appThemeSharedPreferences.get().addListener(listener)
        // Removing the listener on close stops the preferences from calling into a closed channel.
        collector.awaitClose {
            prefsRegistrar.appThemeSharedPreferences.get().removeListener(listener)
        }
    }
}
