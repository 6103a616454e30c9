/*
 * Opens an edition link as a logged-in reader with gateOn. It checks that the edition router
 * diverts to the detail subscription intro instead of the edition. The intro fills its texts from
 * the server, so the test waits for the message before checking it and both button labels, and
 * that navigation rests on the intro. Tapping the primary button must open the subscription offer
 * link.
 */
package com.valbeto.epaper.subscription.ui

import android.widget.TextView
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.EpaperReader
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

/** The edition router's subscription intro, as a logged-in reader who never subscribed meets it on opening a locked edition */
@RunWith(RobolectricTestRunner::class)
class EpaperDetailSubscriptionIntroFragmentTest {
    @get:Rule
    val running = RunningApp()

    @After
    fun stop() = EpaperReader.reset()

    @Test
    fun anUnsubscribedReaderIsShownTheOfferInsteadOfTheEditionAndCanBecomeAMember() {
        EpaperReader.logIn()
        EpaperReader.gateOn()
        val controller = launchMainActivity()
            .openLink("dbapp://epaper/edition/?name=City%20Edition&ecode=101&date=2026-12-14&type=1&source=e-Paper&isLoginCheckRequired=true")
        // The e-Paper source from the edition link carries over into the intro link.
        assertEquals("e-Paper", controller.follow("dbapp://subscription/epaper/detail/intro").getQueryParameter("source"))
        val activity = controller.get()
        runUntil { activity.shownFragment<EpaperDetailSubscriptionIntroFragment>()?.view != null }
        val intro = activity.shownFragment<EpaperDetailSubscriptionIntroFragment>()!!.binding!!
        // The message stays empty until the offer loads; reading the texts any earlier would see
        // blanks.
        runUntil { intro.messageView.text.isNotEmpty() }
        assertEquals(listOf("This edition is for Premium members", "Become a member", "Start the free trial"),
            listOf(intro.messageView, intro.primaryButton, intro.secondaryButton).map { (it as TextView).text.toString() })
        // The intro is its own navigation destination, not a layer shown over the edition.
        assertEquals(R.id.epaperDetailSubscriptionIntroFragment, activity.navController.currentDestination?.id)

        intro.primaryButton.performClick()
        controller.opened("dbapp://subscription/offer")
    }
}
