/*
 * Typed flag-value source that declares which flags it answers and its priority.
 */
package featureflags.providers

import app.config.flags.ConfigFlag

interface FeatureFlagProvider {

    fun <T : Any> getFeatureValue(feature: ConfigFlag<T>): T
    fun supportsFeature(feature: ConfigFlag<*>): Boolean

    val priority: Int
}
