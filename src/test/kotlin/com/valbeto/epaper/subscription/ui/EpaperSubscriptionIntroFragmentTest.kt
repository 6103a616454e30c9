/*
 * Starts an ApiServer for the app and runs the application's onCreate by hand. It opens the
 * subscription intro link through LocationScreens, with no main activity. It waits for the offer
 * message, checks that the progress bar is gone and what the three buttons say, then taps the
 * third, which has no text. Navigation must then return to the caller with
 * subscription_intro_close as the result. The server is stopped after each test.
 */
package com.valbeto.epaper.subscription.ui

import android.view.View
import android.widget.Button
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
import server.ApiServer

/** The e-paper subscription intro, opened by its dbapp:// link, shows the stand-in server's offer and closes with its result */
@RunWith(RobolectricTestRunner::class)
class EpaperSubscriptionIntroFragmentTest {
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theOfferIsShownAndCloseHandsBackItsResult() {
        server.startForApp()
        // The app's setup runs only after the server has started.
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        LocationScreens.device()
        val screens = LocationScreens("dbapp://subscription/epaper/intro?source=e-Paper")
        val view = screens.current()!!.requireView()
        // The message stays empty until the offer arrives.
        screens.waitUntil { view.findViewById<TextView>(R.id.tv_subscription_msg).text.isNotEmpty() }
        assertEquals("Read every e-Paper edition with Premium", view.findViewById<TextView>(R.id.tv_subscription_msg).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress_bar).visibility)
        val buttons = view.findViewById<View>(R.id.subscription_layout).let { layout ->
            (0 until (layout as android.view.ViewGroup).childCount).map { layout.getChildAt(it) }.filterIsInstance<Button>()
        }
        // Only the buttons among the layout's children are kept, in order; the third is the close
        // button and is blank.
        assertEquals(listOf("Become a member", "Start the free trial", ""), buttons.map { it.text.toString() })
        buttons[2].performClick()
        // Closing pops back to LocationScreens.CALLER, where callerResult reads what the intro
        // handed back.
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
        assertEquals("subscription_intro_close", screens.callerResult())
    }
}
