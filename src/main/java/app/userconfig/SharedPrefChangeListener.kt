/*
 * Preference listener that, when the watched config key changes, rereads the tweaks and pushes
 * them into a flow producer.
 */
package app.userconfig

import com.valbeto.libraries.core.userConfig.data.Config.TweakDTO
import kotlinx.coroutines.channels.ProducerScope
import preferences.BasePreferences
import preferences.ConfigPreferences

/*
This is the SharedPrefListener implementation. It pushes the current tweaks
to the producer whenever the observed key changes.
*/
class SharedPrefChangeListener(
        private val key: ConfigPreferences.ConfigKey,
        private val localDataSource: ConfigLocalDataSource,
        private val producer: ProducerScope<List<TweakDTO>?>,
) : BasePreferences.SharedPrefListener {
    override fun onSharedPrefChanged(key: String?) {
        // Other keys are ignored, so unrelated preference writes push nothing.
        if (this.key.key == key) {
            val tweakData = localDataSource.getTweaks()
            // trySend does not suspend, so it can be called from this plain callback.
            producer.trySend(tweakData)
        }
    }
}
