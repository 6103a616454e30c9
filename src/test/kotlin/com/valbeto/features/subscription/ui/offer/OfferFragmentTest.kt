/*
 * Covers the offer screen opened by its dbapp link, in a loaded case and a failing case. The first
 * test waits for the header text as the sign that the server's plans have arrived, then reads the
 * first plan card's duration and price. The second starts the server from a copy of its data
 * folder with the offers file removed, so the offers request fails. It waits for the retry button,
 * checks that the error text names the 500 status, and after a retry expects the button to show
 * again.
 */
package com.valbeto.features.subscription.ui.offer

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The offer screen, opened by its dbapp:// link, shows the stand-in server's plans (continuing with one: OfferPlanSelectionTest, PaymentOptionsFragmentTest) */
@RunWith(RobolectricTestRunner::class)
class OfferFragmentTest {
    /**
     * A var, since the failing test swaps in a server built on its own data folder; the After hook
     * then stops whichever server was started.
     */
    private var server = ApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theServersPlansAreShown() {
        server.startForApp()
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        LocationScreens.device()
        val screens = LocationScreens("dbapp://subscription/offer?source=Profile&showMastHead=true&contentId=42")
        val view = screens.current()!!.requireView()
        val header = view.findViewById<TextView>(R.id.text_view_header)
        screens.waitUntil { header.text.isNotEmpty() }
        assertEquals("Premium: every story, no ads", header.text.toString())
        val plan = view.findViewById<View>(R.id.layout_offer_plan_1)
        assertEquals("1 month", plan.findViewById<TextView>(R.id.text_view_duration_text).text.toString())
        assertEquals("99", plan.findViewById<TextView>(R.id.text_view_discount_price).text.toString())
    }

    @Test
    fun aLoadThatFailsAgainCanStillBeRetried() {
        // A server without the offers: the app signs in, and each load of them fails with a server error
        val data = Files.createTempDirectory("api-data").toFile()
        // Copied into a temporary folder so that deleting the offers file leaves the shared data
        // untouched.
        File("stubs/server/data").copyRecursively(data)
        File(data, "subscription-offers.json").delete()
        server = ApiServer(data).also { it.startForApp() }
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        LocationScreens.device()
        val screens = LocationScreens("dbapp://subscription/offer?source=Profile&showMastHead=true&contentId=42")
        val retry = screens.current()!!.requireView().findViewById<View>(R.id.button_retry)
        screens.waitUntil { retry.isShown }
        // the panel tells what failed
        val message = screens.current()!!.requireView().findViewById<TextView>(R.id.text_view_errorMsg).text.toString()
        assertTrue(message, message.contains("500"))
        retry.performClick()
        // The retry leads to another failed load, so the retry button showing again is the pass
        // condition.
        screens.waitUntil { retry.isShown }
    }
}
