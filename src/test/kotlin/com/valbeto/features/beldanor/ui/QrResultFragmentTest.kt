/*
 * Opens the QR result link with its title, summary and button text in the query, and checks that
 * the sheet shows them as given. Tapping the button must pop back to the news feed and set
 * QrResultDismissed to true on the home entry's saved state. It waits with a fixed run of idles
 * rather than by polling for a condition.
 */
package com.valbeto.features.beldanor.ui

import android.os.Looper
import android.widget.TextView
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The QR result sheet as its link opens it over the running app, and closing it tells the screen below */
@RunWith(RobolectricTestRunner::class)
class QrResultFragmentTest {
    @get:Rule
    val running = RunningApp()

    /**
     * Twenty looper idles with 20 ms sleeps, about 400 ms in all, leave time for work posted back
     * to the main looper.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theResultLinkShowsTheRewardAndItsButtonClosesTheSheet() {
        val controller = launchMainActivity()
        idle()
        // %20 decodes to a space, giving Invalid code and Try another.
        controller.openLink("dbapp://rewards/qr/result/?source=QR&isSuccess=false&title=Invalid%20code&subtitle=Try%20another&cta=OK")
        idle()
        val activity = controller.get()
        assertEquals(R.id.qrResultFragment, activity.navController.currentDestination?.id)
        // The entry below is captured before closing, so its savedStateHandle can still be read
        // once the sheet is gone.
        val home = activity.navController.previousBackStackEntry!!
        val sheet = activity.shownFragment<QrResultFragment>()!!
        val view = sheet.requireView()
        assertEquals("Invalid code", view.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("Try another", view.findViewById<TextView>(R.id.text_summary).text.toString())
        assertEquals("OK", view.findViewById<TextView>(R.id.button_action).text.toString())

        view.findViewById<TextView>(R.id.button_action).performClick()
        idle()
        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
        // The sheet reports its dismissal to the entry below it, here the news feed's.
        assertEquals(true, home.savedStateHandle.get<Boolean>("QrResultDismissed"))
    }
}
