/*
 * Sets up a reader with city 101, logged in, with gateOn, and a server subscription of EXPIRED
 * with TRIAL. The reader taps the first edition in the grid and must land on the expiry screen
 * with the TRIAL_EXPIRE type. The subscription is set after launch but before the grid link opens,
 * and the tap waits for awaitStored. The renew button opens the offer link, and the brand logo
 * closes the screen so the router returns to the grid.
 */
package com.valbeto.epaper.subscription.ui

import app.epaper.viewholders.EpaperItemHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.EpaperReader
import com.valbeto.epaper.epapermain.ui.EpaperFragment
import com.valbeto.epaper.follow
import com.valbeto.epaper.opened
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The expiry screen, as a reader whose trial has ended meets it on opening an edition from the grid */
@RunWith(RobolectricTestRunner::class)
class EpaperSubscriptionExpireFragmentTest {
    @get:Rule
    val running = RunningApp()

    @After
    fun stop() = EpaperReader.reset()

    @Test
    fun aReaderWhoseTrialEndedSeesTheExpiryScreenAndClosingItLeavesTheEdition() {
        EpaperReader.chooseCities(101)
        EpaperReader.logIn()
        EpaperReader.gateOn()
        val controller = launchMainActivity()
        val activity = controller.get()
        // The server is told to answer with EXPIRED and TRIAL before the grid link opens.
        EpaperReader.subscription(running.server, "EXPIRED", "TRIAL")
        controller.openLink("dbapp://epaper/?source=Home")
        // The grid is reached through its link tagged Home, not through the toolbar icon.
        runUntil { activity.shownFragment<EpaperFragment>()?.view != null }
        val grid = activity.shownFragment<EpaperFragment>()!!
        // Waits until the first grid position is bound as an EpaperItemHolder, so the cast below
        // holds.
        runUntil { grid.binding.recyclerView.findViewHolderForAdapterPosition(0) is EpaperItemHolder }
        // Waits until EXPIRED has been stored, so the edition router sees it when the download
        // icon is tapped.
        EpaperReader.awaitStored("EXPIRED")
        (grid.binding.recyclerView.findViewHolderForAdapterPosition(0) as EpaperItemHolder).binding.downloadIcon.performClick()
        controller.follow("dbapp://epaper/edition/")
        // An ended trial shows up as the expireType TRIAL_EXPIRE on the expiry link.
        assertEquals("TRIAL_EXPIRE", controller.follow("dbapp://subscription/epaper/expire").getQueryParameter("expireType"))
        runUntil { activity.shownFragment<EpaperSubscriptionExpireFragment>()?.view != null }
        val expiry = activity.shownFragment<EpaperSubscriptionExpireFragment>()!!.binding!!
        // The message fills in after the screen opens, so it is awaited before the texts are
        // compared.
        runUntil { expiry.messageView.text.isNotEmpty() }
        assertEquals(listOf("Your e-Paper access has ended", "Renew Premium"), listOf(expiry.messageView.text, expiry.primaryButton.text).map { it.toString() })

        expiry.primaryButton.performClick()
        controller.opened("dbapp://subscription/offer")
        // The logo closes the screen; the edition's router then leaves the edition, back to the grid
        expiry.brandLogo.performClick()
        // epaperFragment is the grid's destination.
        runUntil { activity.navController.currentDestination?.id == R.id.epaperFragment }
    }
}
