/*
 * Preference keys for app settings; each constant carries its stored string key.
 */
package app.settings4

import preferences.PreferenceKey

/**
 * Keys for app settings
 */
enum class SettingKey(override val key: String) : PreferenceKey {
    GPS_ADDRESS("gps_address"),

    /**
     * Limit on city selection
     */
    CITY_SELECTION_LIMIT("city_selection_limit"),
}
