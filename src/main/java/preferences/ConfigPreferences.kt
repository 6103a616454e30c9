/*
 * Four nullable string entries in the config preferences file. Because ConfigKey is the type
 * argument, this class can use only these four keys.
 */
package preferences

import android.app.Application

class ConfigPreferences(
    application: Application
) : BasePreferences<ConfigPreferences.ConfigKey>(application, SharedPrefFiles.ConfigPreferences){
    var userConfig by stringPref(ConfigKey.CONFIG_DATA, null)
    var tweaks by stringPref(ConfigKey.TWEAK_DATA, null)
    var headers by stringPref(ConfigKey.HEADER_DATA, null)
    var flags by stringPref(ConfigKey.FLAGS_DATA, null)

    enum class ConfigKey(override val key: String) : PreferenceKey {
        CONFIG_DATA("config_data"),
        TWEAK_DATA("tweak_data"),
        HEADER_DATA("header_data"),
        FLAGS_DATA("flags_data")
    }
}
