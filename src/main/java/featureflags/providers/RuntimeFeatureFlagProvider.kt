/*
 * Reads flag values from the private runtime.featureflags SharedPreferences file and uses each
 * flag's declared value when no entry exists. It claims every flag, at priority 2.
 */
package featureflags.providers

import android.content.Context
import android.content.SharedPreferences
import app.config.flags.ConfigFlag

private const val SHARED_PREF_FEATURE_FLAGS_NAME = "runtime.featureflags"

internal class RuntimeFeatureFlagProvider(
    applicationContext: Context
) : FeatureFlagProvider {

    private val preferences: SharedPreferences = applicationContext.getSharedPreferences(
        SHARED_PREF_FEATURE_FLAGS_NAME,
        Context.MODE_PRIVATE
    )

    override val priority: Int = 2

    override fun <T : Any> getFeatureValue(feature: ConfigFlag<T>): T {
        // If a stored entry has a different type than the flag's value, the SharedPreferences
        // getter throws ClassCastException. Int-typed flags fall into the else branch and throw.
        return when (feature.value) {
            is Boolean -> preferences.getBoolean(feature.key, feature.value as Boolean) as T
            is String -> preferences.getString(feature.key, feature.value as String) as T
            is Float -> preferences.getFloat(feature.key, feature.value as Float) as T
            is Long -> preferences.getLong(feature.key, feature.value as Long) as T
            else -> throw IllegalArgumentException(
                "feature not defined for type ${feature.value.javaClass}"
            )
        }
    }

    override fun supportsFeature(feature: ConfigFlag<*>): Boolean {
        // Always true, so this provider answers even for flags that were never written, returning
        // their declared value.
        return true
    }
}
