/*
 * A setting's platform-config value by its key, in the type the key names, as the screens read it
 * (getConfigValue(key) as Number).
 */
package config

import app.preferences.keys.PrefKey

fun getConfigValue(key: PrefKey<*>): Any = key.getPlatformConfigValue()!!
