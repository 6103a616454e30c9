package com.valbeto.features.subscription.ui

import androidx.test.core.app.ApplicationProvider
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import featureflags.providers.InMemoryFeatureFlagProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The subscription entry router, opened by its dbapp:// link with the flag on: a logged-out user goes to login; the server's status sends a user without premium to the plans and a member to the status */
@RunWith(RobolectricTestRunner::class)
class OfferControllerFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.HybSubsFlag] = "true"
        LocationScreens.device()
    }

    @After
    fun stop() {
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = false
        // The app's database outlives a test here: the member's stored status goes
        runBlocking(Dispatchers.IO) { SubscriptionGraph(app).localDataSource.clearAllSubscriptionData() }
        InMemoryFeatureFlagProvider.overrides.clear()
        server.stop()
    }

    /** The link the router opens */
    private fun route(): String {
        val screens = LocationScreens("dbapp://subscription/controller/offer?source=Profile&showRenewScreen=false&contentId=42")
        var link: String? = null
        screens.waitUntil { link = shadowOf(screens.activity).nextStartedActivity?.dataString; link != null }
        return link!!
    }

    @Test
    fun loggedOutToLoginWithoutPremiumToTheOfferAndAMemberToTheStatus() {
        assertTrue(route().startsWith("dbapp://login/"))
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        val link = route()
        assertTrue(link, link.startsWith("dbapp://subscription/offer?source=Profile&showMastHead=true&contentId=42"))
        // Premium only as the test stores it on the server (no payment settles here)
        server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!.store["subscription"] =
            buildJsonObject { put("subscriptionStatus", "ACTIVE"); put("subscriptionType", "PREMIUM"); put("renewEnabled", false); put("autopay", false) }
        assertTrue(route().startsWith("dbapp://subscription/status?source=Profile"))
    }
}
