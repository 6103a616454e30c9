/*
 * Opens the rewards QR info link over the home screen. It checks that the server's three steps
 * fill the list, with the first step's title and the last step's subtitle, and that the toolbar
 * shows its title. Tapping btn_login, the got-it button here, must return to the news feed.
 */
package com.valbeto.features.beldanor.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rewards QR intro as its link opens it over the running app: the server's steps and title, and got-it closes it */
@RunWith(RobolectricTestRunner::class)
class QrInfoFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun theIntroShowsTheServersStepsAndGotItClosesIt() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        controller.openLink("dbapp://rewards/qr/info/?source=Home")
        // Returns the fragment only once its view exists, so callers never read views from a
        // fragment that hasn't created them.
        fun intro() = activity.shownFragment<QrInfoFragment>()?.takeIf { it.view != null }
        runUntil { intro() != null }
        val intro = intro()!!
        val steps = intro.requireView().findViewById<RecyclerView>(R.id.qr_info_view)
        // The adapter must hold three items and the list must have laid out three rows, so
        // getChildAt(2) exists.
        runUntil { steps.adapter!!.itemCount == 3 && steps.childCount == 3 }
        assertEquals("Find the QR code", steps.getChildAt(0).findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("Your scratch card waits in Rewards", steps.getChildAt(2).findViewById<TextView>(R.id.text_subtitle).text.toString())
        // The toolbar title arrives apart from the steps, so it is awaited on its own.
        runUntil { intro.binding!!.toolbar.title?.toString() == "Scan and win" }

        intro.requireView().findViewById<TextView>(R.id.btn_login).performClick()
        runUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
    }
}
