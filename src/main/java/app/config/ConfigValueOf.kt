/*
 * A remote-config value read as the type its key holds: the app's config value of the key
 * (config.getConfigValue), so callers name the type rather than cast.
 */
package app.config

import app.preferences.keys.PrefKey

@Suppress("UNCHECKED_CAST")
fun <T> getConfigValue(key: PrefKey<*>): T = config.getConfigValue(key) as T
