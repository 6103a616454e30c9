/*
 * Persists the epaper city version as a read-write Int property backed by a preference that
 * defaults to 1.
 */
package app.epaper.prefs

import android.app.Application
import preferences.BasePreferences

internal class EpaperPrefsStore(application: Application):BasePreferences<EpaperPrefKey>(application) {
    private val cityVersionPref: Preference<Int> = intPref(EpaperPrefKey.EPAPER_CITY_VERSION,1)

    var epaperCityVersion: Int by cityVersionPref
}
