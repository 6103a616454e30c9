/*
 * Persists the epaper city version as a read-write Int property backed by a preference that
 * defaults to 1.
 */
package app.epaper.prefs

import android.app.Application
import preferences.BasePreferences
import preferences.SharedPrefFiles

class EpaperPrefsStore(application: Application):BasePreferences<EpaperPrefKey>(application, SharedPrefFiles.EpaperPreferences) {
    private val cityVersionPref: PreferenceProperty<Int> = intPref(EpaperPrefKey.EPAPER_CITY_VERSION,1)

    var epaperCityVersion: Int by cityVersionPref
}
