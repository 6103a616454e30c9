/*
 * Checks the cancel-consent screen opened through its dbapp link, in two tests that each start the
 * API server and the app themselves. Both wait until the server's points have filled the pointer
 * layout before touching a button. Confirming the cancel must start an activity with the
 * cancel-success link, carrying the source along. Choosing not now must pop navigation back to the
 * calling destination.
 */
package com.valbeto.features.subscription.ui.cancelSubs

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The cancel consent screen, opened by its dbapp:// link, lists what cancelling means as the stand-in server gives it, and its cancel button goes on to the cancel */
@RunWith(RobolectricTestRunner::class)
class CancelSubscriptionConsentFragmentTest {
    /**
     * Each test starts this server itself, and the After hook stops it whichever test ran.
     */
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theServersPointsAreShownAndCancelGoesOn() {
        server.startForApp()
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        LocationScreens.device()
        val screens = LocationScreens("dbapp://subscription/cancelData/?source=Profile")
        val view = screens.current()!!.requireView()
        val points = view.findViewById<LinearLayout>(R.id.pointer_linear_layout)
        // The layout is filled only after the load returns, so the test polls for a first child
        // before reading it.
        screens.waitUntil { points.childCount > 0 }
        assertEquals("Premium stays until the end of the paid period", (points.getChildAt(0) as TextView).text.toString())
        view.findViewById<View>(R.id.btn_cancel_membership).performClick()
        // The cancel step is not a navigation inside this screen but a new activity started with
        // the next link, read back from the shadow activity.
        assertEquals("dbapp://subscription/cancel/success?source=Profile", shadowOf(screens.activity).nextStartedActivity.dataString)
    }

    @Test
    fun notNowClosesTheScreen() {
        server.startForApp()
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        LocationScreens.device()
        val screens = LocationScreens("dbapp://subscription/cancelData/?source=Profile")
        val view = screens.current()!!.requireView()
        screens.waitUntil { view.findViewById<LinearLayout>(R.id.pointer_linear_layout).childCount > 0 }
        view.findViewById<View>(R.id.btn_not_now).performClick()
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
    }
}
