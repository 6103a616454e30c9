/*
 * Opens the post-jobs controller link twice over the home screen. The first time the controller
 * starts the intro link, which the test hands back as a new intent. The intro marks itself shown
 * in preferences, and closing it leads back to the news feed. The second time, with the intro
 * already marked shown, the controller starts the login link instead and stays the current
 * destination.
 */
package com.valbeto.features.jobs.ui.postjobcontroller

import android.view.View
import com.bhaskar.divyamarathi.R
import com.valbeto.features.jobs.ui.postjobintro.PostJobsIntroFragment
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.awaitLinkStarted
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The post-jobs controller from its link: the intro first (the controller leaves when it closes), then, once shown, the login flow for a logged-out user */
@RunWith(RobolectricTestRunner::class)
class PostJobsControllerFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun theIntroOpensFirstAndThenTheLoginFlowForALoggedOutUser() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        controller.openLink("dbapp://jobs/post/controller?source=Profile")
        // The intro link is started as an intent, and newIntent routes it into the activity.
        controller.newIntent(controller.awaitLinkStarted("dbapp://jobs/post/intro"))
        runUntil { activity.shownFragment<PostJobsIntroFragment>()?.view != null }
        val prefs = running.app.getCoreComponent().appDefaultSharedPreferences()
        // The intro is closed only once its flag is written, since the second open depends on that
        // flag.
        runUntil { prefs.isPostJobIntroScreenShown }
        activity.shownFragment<PostJobsIntroFragment>()!!.requireView().findViewById<View>(R.id.close_btn).performClick()
        // Closing the intro leaves the controller too, so home is current again.
        runUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }

        controller.openLink("dbapp://jobs/post/controller?source=Profile")
        controller.awaitLinkStarted("dbapp://login/")
        // The login link starts while the controller stays on top.
        assertEquals(R.id.postJobsControllerFragment, activity.navController.currentDestination?.id)
    }
}
