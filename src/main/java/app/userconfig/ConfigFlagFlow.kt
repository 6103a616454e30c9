/*
 * Streams stored flags into a producer channel. It sends the current list once, then pushes a
 * fresh read each time the configured preference key changes. It suspends until the channel
 * closes, so it must run inside a producer scope such as callbackFlow.
 */
package app.userconfig

import com.valbeto.libraries.core.userConfig.data.Config
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import preferences.BasePreferences
import preferences.ConfigPreferences

class ConfigFlagFlow(
    private val dataSource: ConfigLocalDataSource,
    private val prefKey: ConfigPreferences.ConfigKey,
    private val localSource: ConfigLocalDataSource,
) {
    suspend operator fun invoke(scope: ProducerScope<List<Config.Flag>?>) = with(scope) {
        val listener =
            object : BasePreferences.SharedPrefListener {
                override fun onSharedPrefChanged(key: String?) {
                    if (prefKey.key == key) {
                        // trySend is used because this callback cannot suspend; changes to other
                        // keys are ignored.
                        trySend(localSource.getFlags())
                    }
                }
            }
        // The stored list is read once the listener is registered, so a change in between is not lost
        dataSource.configSharedPreferences.addListener(listener).join()
        localSource.let {
            send(it.getFlags())
        }
        // Removing the listener on close stops callbacks into a closed channel.
        awaitClose {
            dataSource.configSharedPreferences.removeListener(listener)
        }
    }
}
