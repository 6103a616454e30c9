/*
 * Process-wide override map at priority 0. A flag is supported only while it has an entry, and
 * reading one without an entry fails the !! check. Stored values must match the flag's type
 * because the cast is unchecked.
 */
package featureflags.providers

import app.config.flags.ConfigFlag

internal object InMemoryFeatureFlagProvider : FeatureFlagProvider {
    override val priority: Int = 0

    val overrides = hashMapOf<ConfigFlag<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getFeatureValue(feature: ConfigFlag<T>): T {
        return overrides[feature]!! as T
    }

    override fun supportsFeature(feature: ConfigFlag<*>): Boolean {
        return overrides.containsKey(feature)
    }
}
