/*
 * The platform config: a setting's value as Firebase Remote Config holds it, read by the setting's
 * key in the type the key names (text with its written "\n" pairs as line breaks), as
 * NotificationHelper.getConfigValue reads it. Remote Config answers its defaults, else zero, false
 * or empty, until a fetch has activated values.
 */
package config

import app.preferences.keys.PrefKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@Suppress("UNCHECKED_CAST")
fun <T> PrefKey<T>.getPlatformConfigValue(): T {
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    return when (this) {
        is PrefKey.StringKey -> remoteConfig.getString(key).replace("\\n", "\n")
        is PrefKey.ImpressionHeightKey -> remoteConfig.getDouble(key).toFloat()
        is PrefKey.LongKey -> remoteConfig.getLong(key)
        is PrefKey.IntKey -> remoteConfig.getLong(key).toInt()
        is PrefKey.BooleanPrefKey -> remoteConfig.getBoolean(key)
        else -> remoteConfig.getString(key)
    } as T
}
