/*
 * Drives the running app from its home screen into the e-paper entry by tapping the toolbar icon.
 * It then checks where each reader state leads: the city picker, back to the news feed, the
 * editions grid, or the subscription intro followed by login. Each test first sets cities, login
 * and gateOn through EpaperReader, and the reader is reset after every test. openEpaper is the
 * shared opening path and returns the controller, so a test can follow the next link the router
 * starts.
 */
package com.valbeto.epaper.epapermain.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.EpaperReader
import com.valbeto.epaper.follow
import com.valbeto.epaper.opened
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionIntroFragment
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The e-paper entry router, opened by the home toolbar's e-paper icon: where it sends the reader as their state decides */
@RunWith(RobolectricTestRunner::class)
class EpaperMainFragmentTest {
    @get:Rule
    val running = RunningApp()

    @After
    fun stop() = EpaperReader.reset()

    /**
     * The optional watch runs on the activity before the icon is tapped, so a listener it adds
     * sees every destination from the entry onward.
     */
    private fun openEpaper(watch: (MainActivity) -> Unit = {}): ActivityController<MainActivity> {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        watch(activity)
        // The icon exists only once home has been laid out, so the click waits for it.
        runUntil { activity.findViewById<View>(R.id.image_epaper) != null }
        activity.findViewById<View>(R.id.image_epaper).performClick()
        // The tap starts the e-paper home link; follow hands back its Uri, whose source must be
        // home.
        assertEquals("home", controller.follow("dbapp://epaper/home/").getQueryParameter("source"))
        return controller
    }

    @Test
    fun aLoggedOutReaderWithACityIsSentToTheCityPicker() {
        // City 101 is chosen with no login, so the router sends the reader to the location screen
        // tagged e-Paper.
        EpaperReader.chooseCities(101)
        val controller = openEpaper()
        assertEquals("e-Paper", controller.opened("dbapp://location/locationcontroller/").data!!.getQueryParameter("source"))
    }

    @Test
    fun aReaderWithNoCityIsTakenBackHome() {
        EpaperReader.chooseCities()
        val shown = mutableListOf<Int>()
        // The router stays on epaperMainFragment only briefly, so its visit is caught by a
        // destination listener rather than by reading the current destination later.
        val activity = openEpaper { it.navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id } }.get()
        // Both conditions are needed: the router must have been shown, and the news feed must be
        // current after it.
        runUntil { R.id.epaperMainFragment in shown && activity.navController.currentDestination?.id == R.id.news_feed_dest }
    }

    @Test
    fun aLoggedInReaderWithACityPassesTheLoginControllerToTheDaysEditions() {
        EpaperReader.chooseCities(101)
        EpaperReader.logIn()
        val controller = openEpaper()
        // Even when logged in, the router goes through the login link. Following it leads to the
        // grid, which must list the City Edition for city 101.
        controller.follow("dbapp://login/")
        val activity = controller.get()
        runUntil { activity.shownFragment<EpaperFragment>()?.epaperAdapter?.currentList.orEmpty().any { it.name == "City Edition" } }
    }

    @Test
    fun aLoggedInReaderNewToSubscriptionsSeesTheIntroOnceAndClosingItAsksForALogin() {
        EpaperReader.chooseCities(101)
        EpaperReader.logIn()
        // With gateOn as well, the router shows the subscription intro before any edition.
        EpaperReader.gateOn()
        val controller = openEpaper()
        controller.follow("dbapp://subscription/epaper/intro")
        val activity = controller.get()
        runUntil { activity.shownFragment<EpaperSubscriptionIntroFragment>()?.view != null }
        val layout = activity.shownFragment<EpaperSubscriptionIntroFragment>()!!.requireView().findViewById<ViewGroup>(R.id.subscription_layout)
        // The intro's buttons appear once its offer loads. The third is the close button, and
        // closing must open login tagged e-Paper.
        runUntil { (0 until layout.childCount).count { layout.getChildAt(it) is Button } == 3 }
        (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<Button>()[2].performClick()
        assertEquals("e-Paper", controller.opened("dbapp://login/").data!!.getQueryParameter("source"))
    }
}
