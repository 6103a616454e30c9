/*
 * Answers the one boolean post-job flag from the CleverTap SDK's feature-flag controller, falling
 * back to the flag's own declared value. The SDK instance comes lazily from o_2.g. Constructing
 * the provider forces that lookup and registers this object through N0, whose callback b only
 * logs. Reading a flag forces productConfig. reset and fetch do nothing here.
 */
package featureflags.providers

import android.content.Context
import android.util.Log
import app.config.flags.ConfigFlag
import app.config.flags.RemoteConfigFlag
import com.clevertap.android.sdk.CTFeatureFlagsListener
import com.clevertap.android.sdk.Logger
import o0.o_2

internal class CleverTapFeatureFlagProvider(
    context: Context,
) : FeatureFlagProvider, FeatureFlagListener, CTFeatureFlagsListener {

    /**
     * o_2.g may yield null, in which case both lazies hold null and registration and reads skip
     * their work through ?.let.
     */
    private val config = lazy { o_2.g(context, null) }
    private val productConfig = lazy {
        config.value?.let {
            val instanceConfig = it.b.b
            // Feature flags are unavailable for analytics-only accounts
            if (instanceConfig.e) {
                Logger.d(it.e(), "Feature flag is not supported with analytics only configuration")
            }
            // The controller is returned even after the analytics-only warning, so reads still go
            // through it.
            it.b.i.d
        }
    }
    private val features: Set<ConfigFlag<out Boolean>> = setOf(RemoteConfigFlag.IsPostJobFeatureEnabledFlag)
    override val priority: Int = 1

    init {
        config.value?.let { it.b.h.N0(this) }
    }

    override fun featureFlagsUpdated() {
        Log.d("CleverTap-DB", "featureFlagsUpdated")
    }

    override fun <T : Any> getFeatureValue(feature: ConfigFlag<T>): T {
        return when (feature.value) {
            is Boolean -> (productConfig.value?.let {
                val key = feature.key
                val defaultValue = feature.value as Boolean
                // While c is false the controller is not ready, so the flag's declared value comes
                // back without looking at the map.
                if (!it.c) {
                    Logger.v(it.d(), "Controller not initialized, returning default value - $defaultValue")
                    defaultValue
                } else {
                    Logger.v(it.d(), "Getting feature flag with key - $key and default value - $defaultValue")
                    // A key missing from map g also falls back to the declared value. For example,
                    // an absent key for a flag declared false reads as false.
                    it.g[key] ?: run {
                        Logger.v(it.d(), "Feature flag not found, returning default value - $defaultValue")
                        defaultValue
                    }
                }
            } ?: feature.value) as T
            else -> throw IllegalArgumentException(
                "feature not defined for type ${feature.value.javaClass}",
            )
        }
    }

    override fun supportsFeature(feature: ConfigFlag<*>): Boolean {
        // Support depends on membership in the set, not on the flag's type, so only
        // IsPostJobFeatureEnabledFlag is served.
        return features.contains(feature)
    }

    override fun reset() {
    }

    override fun fetch() {
    }
}
