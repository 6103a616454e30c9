/*
 * Groups the analytics and onboarding preference holders that analytics classes read.
 */
package app.analytics5

import onboard.data.UserPreferences
import dagger.Lazy
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences

class GoogleAnalyticsDependencies (
    val googleAnalyticsPreference: Lazy<GoogleAnalyticsPreference>,
    val onboardingSharedPreferences: Lazy<UserPreferences>
) {
    /** The deferred deep link each time the given key of the analytics preferences is written */
    fun track(key: GoogleAnalyticsPreference.PreferenceKey): Flow<String> = callbackFlow {
        val preferences = googleAnalyticsPreference.get()
        val listener = object : BasePreferences.SharedPrefListener {
            override fun onSharedPrefChanged(changedKey: String?) {
                if (changedKey == key.key) preferences.deeplink?.let { trySend(it) }
            }
        }
        preferences.addListener(listener)
        awaitClose { preferences.removeListener(listener) }
    }
}
