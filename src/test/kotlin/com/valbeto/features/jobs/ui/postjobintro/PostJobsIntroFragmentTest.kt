/*
 * Opens the intro directly by its link, with an encoded job page address and isLoggedIn=true, over
 * a RunningApp whose setup calls LocationScreens.device(). It checks three things: the shown flag
 * goes from false to true, the post button starts a full-screen web link carrying the same page
 * and source, and close returns to the news feed.
 */
package com.valbeto.features.jobs.ui.postjobintro

import android.net.Uri
import android.view.View
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.awaitLinkStarted
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The post-jobs intro, opened by its deep link over the running app */
@RunWith(RobolectricTestRunner::class)
class PostJobsIntroFragmentTest {
    @get:Rule
    val running = RunningApp { LocationScreens.device() }

    @Test
    fun theIntroIsMarkedShownAndItsButtonOpensTheJobsPage() {
        val prefs = running.app.getCoreComponent().appDefaultSharedPreferences()
        // The flag is read before launch, so the test proves that the intro itself sets it.
        assertFalse(prefs.isPostJobIntroScreenShown)
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        val page = "https://jobs.newsportal.example/post?city=pune"
        controller.openLink("dbapp://jobs/post/intro?source=Home&jobWebUrl=${Uri.encode(page)}&isLoggedIn=true")
        // intro() is a function, not a value, so each use reads the fragment shown at that moment.
        fun intro() = activity.shownFragment<PostJobsIntroFragment>()?.view
        // The flag may be written after the view exists, so both are polled together.
        runUntil { intro() != null && prefs.isPostJobIntroScreenShown }

        intro()!!.findViewById<View>(R.id.btn_job_post).performClick()
        val opened = controller.awaitLinkStarted("dbapp://web/full/")
        // Only the part before &showActionBar is compared, so any parameters from there on are not
        // checked. The page must come back encoded the same way as it was sent.
        assertEquals("dbapp://web/full/?url=${Uri.encode(page)}&source=Home", opened.dataString!!.substringBefore("&showActionBar"))

        intro()!!.findViewById<View>(R.id.close_btn).performClick()
        runUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
    }
}
