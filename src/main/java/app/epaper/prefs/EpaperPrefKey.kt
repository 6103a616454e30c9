/*
 * Preference keys for epaper settings; each entry supplies its stored key string.
 */
package app.epaper.prefs

import preferences.PreferenceKey

enum class EpaperPrefKey(override val key: String) : PreferenceKey {
    EPAPER_CITY_VERSION("epaper_city_version")
}
