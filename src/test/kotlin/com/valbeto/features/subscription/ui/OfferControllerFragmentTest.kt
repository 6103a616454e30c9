package com.valbeto.features.subscription.ui

import androidx.test.core.app.ApplicationProvider
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import featureflags.providers.InMemoryFeatureFlagProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The subscription entry router, opened by its dbapp:// link with the flag on, sends a logged-in user without premium on to the plans */
@RunWith(RobolectricTestRunner::class)
class OfferControllerFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() {
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = false
        InMemoryFeatureFlagProvider.overrides.clear()
        server.stop()
    }

    @Test
    fun aLoggedInUserWithoutPremiumIsSentToTheOffer() {
        server.startForApp()
        app.onCreate()
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.HybSubsFlag] = "true"
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        LocationScreens.device()
        val screens = LocationScreens("dbapp://subscription/controller/offer?source=Profile&showRenewScreen=false&contentId=42")
        var link: String? = null
        screens.waitUntil { link = shadowOf(screens.activity).nextStartedActivity?.dataString; link != null }
        assertTrue(link, link!!.startsWith("dbapp://subscription/offer?source=Profile&showMastHead=true&contentId=42"))
    }
}
