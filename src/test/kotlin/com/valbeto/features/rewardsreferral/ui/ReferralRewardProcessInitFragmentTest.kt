/*
 * Drives the main activity through a deferred invite link and checks the referral welcome sheet
 * from start to finish. The link, sent to the already launched activity, must land on the sheet's
 * destination and set the gateway's shown flag. The sheet's action button must then return
 * navigation to the news feed.
 */
package com.valbeto.features.rewardsreferral.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome sheet of a user who installed from a friend's invite, as the deferred link opens it */
@RunWith(RobolectricTestRunner::class)
class ReferralRewardProcessInitFragmentTest {
    @get:Rule
    val running = RunningApp()

    /**
     * Drains the main looper twenty times with a short sleep between runs, so work posted from
     * other threads has time to reach the main thread before the next assertion.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theDeferredInviteLinkShowsTheSheetOnceAndItsButtonClosesIt() {
        val controller = launchMainActivity()
        idle()
        // The link reaches the running activity as a new intent rather than as the launch intent,
        // so the first idle has already settled the start screen.
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://referral/?source=Branch&fallbackForceShow=true"))
            .putExtra("extra_sub_internal_nav_source", "deferredDeepLink"))
        idle()
        val activity = controller.get()
        assertEquals(R.id.referralRewardProcessInitFragment, activity.navController.currentDestination?.id)
        assertTrue(running.app.getCoreComponent().getGateway().isBranchReferralBottomSheetShown)
        val sheet = activity.shownFragment<ReferralRewardProcessInitFragment>()!!
        sheet.requireView().findViewById<android.view.View>(R.id.button_action).performClick()
        idle()
        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
    }
}
