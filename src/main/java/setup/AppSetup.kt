/*
 * Sets up the feature-flag providers at start, as the first step of the Application's onCreate.
 * Debug builds register the runtime and in-memory providers, and the remote ones only when the
 * runtime provider's test settings ask for them; release builds register the defaults, Firebase
 * Remote Config and CleverTap's feature flags and product config, and a Remote Config fetch is
 * started at once. R8 merged this class into app.update.GenericAdapter (its kind 1), which is not in the
 * build. As GenericAdapter does, a Firebase Remote Config provider of its own goes to
 * NotificationHelper and is fetched at once.
 */
package setup

import android.content.Context
import app.config.flags.TestSettingFlag
import app.features.FeatureRegistry
import featureflags.providers.CleverTapFeatureFlagProvider
import featureflags.providers.CleverTapProductConfigProvider
import featureflags.providers.DefaultFeatureFlagProvider
import featureflags.providers.FirebaseFeatureFlagProvider
import app.core.NotificationHelper
import featureflags.providers.InMemoryFeatureFlagProvider
import featureflags.providers.RuntimeFeatureFlagProvider
import timber.log.Timber

class AppSetup(appContext: Context, mixPanelKey: String, isDebugBuild: Boolean) {
    init {
        Timber.d("isDebugBuild %s", isDebugBuild)
        // The list is static and shared, so a second construction appends the providers again.
        val providers = FeatureRegistry.featureProviders
        if (isDebugBuild) {
            val runtimeProvider = RuntimeFeatureFlagProvider(appContext)
            providers.add(runtimeProvider)
            providers.add(InMemoryFeatureFlagProvider)
            if (runtimeProvider.getFeatureValue(TestSettingFlag.DebugFirebaseTestSetting)) {
                providers.add(FirebaseFeatureFlagProvider(true))
            }
            if (runtimeProvider.getFeatureValue(TestSettingFlag.DebugCleverTapTestSetting)) {
                providers.add(CleverTapFeatureFlagProvider(appContext))
                providers.add(CleverTapProductConfigProvider(appContext, true))
            }
        } else {
            providers.add(DefaultFeatureFlagProvider())
            providers.add(FirebaseFeatureFlagProvider(false))
            providers.add(CleverTapFeatureFlagProvider(appContext))
            providers.add(CleverTapProductConfigProvider(appContext, false))
        }
        // This separate Remote Config provider goes to NotificationHelper, whose getConfigValue
        // reads through it, and is fetched at once.
        val firebaseProvider = FirebaseFeatureFlagProvider(isDebugBuild)
        NotificationHelper.provider = firebaseProvider
        firebaseProvider.fetch()
    }
}
