package com.valbeto.features.subscription.ui.cancelSubs

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.result.Result
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The cancel's success screen, opened by its dbapp:// link, cancels the member's renewal on the stand-in server and shows its answer */
@RunWith(RobolectricTestRunner::class)
class CancelSubscriptionSuccessFragmentTest {
    private val server = ApiServer()

    @After
    fun stop() {
        // The cancel's answer stored the membership; it leaves with the test
        val app = ApplicationProvider.getApplicationContext<DBApplication>()
        runBlocking(Dispatchers.IO) { SubscriptionGraph(app).localDataSource.clearAllSubscriptionData() }
        server.stop()
    }

    @Test
    fun aMembersRenewalIsCancelled() {
        server.startForApp()
        val app = ApplicationProvider.getApplicationContext<DBApplication>()
        app.onCreate()
        LocationScreens.device()
        runBlocking { SubscriptionGraph(app).commonRepository.fetchSubscriptionStatus("test").first { it is Result.Success } }
        // A paid membership, set on the stand-in server by the test (no payment completes here)
        val user = server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        user.store["subscription"] = buildJsonObject {
            put("subscriptionStatus", "ACTIVE"); put("subscriptionType", "PREMIUM"); put("expiryDate", "2099-01-01")
            put("renewEnabled", true); put("autopay", false)
        }
        val screens = LocationScreens("dbapp://subscription/cancel/success?source=Profile")
        val header = screens.current()!!.requireView().findViewById<TextView>(R.id.text_view_header)
        screens.waitUntil { header.text.isNotEmpty() }
        assertEquals("Your subscription will not renew", header.text.toString())
        assertEquals("false", (user.store["subscription"] as JsonObject)["renewEnabled"].toString())
    }
}
