/*
 * Stores a deeplink and a timestamp in a preference store set up by BasePreferences from the
 * application. Reads fall back to null and 0 when nothing is stored.
 */
package app.analytics5

import android.app.Application
import preferences.BasePreferences

class GoogleAnalyticsPreference(application: Application) :
    BasePreferences<GoogleAnalyticsPreference.PreferenceKey>(application, 22) {
    /**
     * getKey returns the stored key name, which change listeners compare with the key they are
     * given.
     */
    enum class PreferenceKey(private val keyName: String) : preferences.PreferenceKey {
        DEEPLINK("deeplink"), TIME_STAMP("timestamp");

        override val key get() = keyName
    }

    val deeplink by stringPref(PreferenceKey.DEEPLINK, null)
    val timestamp by longPref(PreferenceKey.TIME_STAMP, 0)

}
