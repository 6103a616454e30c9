package app.features

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.flags.RemoteConfigFlag
import app.config.flags.TestSettingFlag
import featureflags.providers.CleverTapFeatureFlagProvider
import featureflags.providers.CleverTapProductConfigProvider
import featureflags.providers.DefaultFeatureFlagProvider
import featureflags.providers.FeatureFlagListener
import featureflags.providers.InMemoryFeatureFlagProvider
import featureflags.providers.RuntimeFeatureFlagProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureRegistryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The app's start registered its own providers: each test registers the ones it names */
    @Before
    @After
    fun clear() {
        FeatureRegistry.featureProviders.clear()
        InMemoryFeatureFlagProvider.overrides.clear()
    }

    /** The providers of a debug build with its test settings on, as the app's setup registers them. */
    private fun registerProviders() {
        FeatureRegistry.featureProviders.add(RuntimeFeatureFlagProvider(context))
        FeatureRegistry.featureProviders.add(InMemoryFeatureFlagProvider)
        FeatureRegistry.featureProviders.add(CleverTapFeatureFlagProvider(context))
        FeatureRegistry.featureProviders.add(CleverTapProductConfigProvider(context, true))
        FeatureRegistry.featureProviders.add(DefaultFeatureFlagProvider())
    }

    @Test
    fun flagResolvesFromTheHighestPriorityProviderThatSupportsIt() {
        registerProviders()
        val runtimePrefs = context.getSharedPreferences("runtime.featureflags", Context.MODE_PRIVATE)

        // Runtime preferences (priority 2) claim every flag, so they win over the defaults (3).
        assertEquals(30L, FeatureRegistry.resolve(RemoteConfigFlag.BlogAutoRefreshThresholdFlag))
        runtimePrefs.edit().putLong(RemoteConfigFlag.BlogAutoRefreshThresholdFlag.key, 45L).commit()
        assertEquals(45L, FeatureRegistry.resolve(RemoteConfigFlag.BlogAutoRefreshThresholdFlag))

        // An in-memory override (priority 0) wins over both.
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.BlogAutoRefreshThresholdFlag] = 10L
        assertEquals(10L, FeatureRegistry.resolve(RemoteConfigFlag.BlogAutoRefreshThresholdFlag))

        // CleverTap's product config (priority 1) claims only its own flags and outranks the
        // runtime preferences; offline it has fetched nothing, so the flag stays off.
        runtimePrefs.edit().putString(RemoteConfigFlag.HybSubsFlag.key, "true").commit()
        assertEquals(false, FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean())

        // Refreshing the remote providers changes nothing while they cannot reach their servers.
        FeatureRegistry.featureProviders.filterIsInstance<FeatureFlagListener>().forEach { it.fetch() }
        assertEquals(10L, FeatureRegistry.resolve(RemoteConfigFlag.BlogAutoRefreshThresholdFlag))
    }

    @Test
    fun flagWithoutSupportingProviderKeepsItsOwnValue() {
        FeatureRegistry.featureProviders.add(InMemoryFeatureFlagProvider)
        assertEquals(false, FeatureRegistry.resolve(TestSettingFlag.StrictModeTestSetting))
        assertEquals("none", FeatureRegistry.resolve(RemoteConfigFlag.InAppUpdateTypeFlag))
    }
}
