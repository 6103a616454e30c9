/*
 * Each call to asFlow creates a cold callback flow, and each collection of it registers its own
 * listener on the preference object taken from deps. awaitClose keeps the flow open until the
 * collector cancels, then removes that same listener. The flow sends nothing when collection
 * starts, only after a later change to the matching key.
 */
package app.analytics5

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences

// Turns changes of a preference key into a flow of the stored deeplink.
class GoogleAnalyticsDataFlow(
    private val deps: GoogleAnalyticsDependencies,
    private val key: GoogleAnalyticsPreference.PreferenceKey,
    private val owner: GoogleAnalyticsDependencies
) {
    private class PreferenceChangeListener(
        private val flow: ProducerScope<String?>,
        private val preferenceKey: GoogleAnalyticsPreference.PreferenceKey?,
        private val deps: GoogleAnalyticsDependencies
    ) : BasePreferences.SharedPrefListener {
        override fun onSharedPrefChanged(key: String?) {
            // Changes to other keys of the same preference file are ignored by this comparison.
            if (preferenceKey?.key == key) {
                val preference = deps.googleAnalyticsPreference.get()
                // trySend does not suspend inside the listener callback, so a value that cannot be
                // accepted is dropped.
                flow.trySend(preference.deeplink)
            }
        }
    }

    fun asFlow(): Flow<String?> {
        return callbackFlow {
            val listener = PreferenceChangeListener(this, key, owner)
            deps.googleAnalyticsPreference.get().addListener(listener)
            // Removing the exact listener instance added above keeps listeners from building up
            // across repeated collections.
            awaitClose { deps.googleAnalyticsPreference.get().removeListener(listener) }
        }
    }

}
