/*
 * Picks the value of a config flag from the registered providers, falling back to the flag's own
 * value.
 */
package app.features

import app.config.flags.ConfigFlag
import featureflags.providers.FeatureFlagProvider
import java.util.concurrent.CopyOnWriteArrayList

object FeatureRegistry {
    @JvmField
    val featureProviders = CopyOnWriteArrayList<FeatureFlagProvider>()

    @JvmStatic
    fun <T : Any> resolve(feature: ConfigFlag<T>): T {
        return featureProviders
                .filter { it.supportsFeature(feature) }
                .minByOrNull { it.priority }
                ?.getFeatureValue(feature) ?: feature.value
    }

    fun isEnabled(feature: ConfigFlag<Boolean>): Boolean = resolve(feature)

    operator fun <T : Any> get(feature: ConfigFlag<T>): T = resolve(feature)
}
