package com.valbeto.features.rewardsreferral.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The welcome sheet of a user who installed from a friend's invite, as the deferred link opens it */
@RunWith(RobolectricTestRunner::class)
class ReferralRewardProcessInitFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theDeferredInviteLinkShowsTheSheetOnceAndItsButtonClosesIt() {
        server.startForApp()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        idle()
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://referral/?source=Branch&fallbackForceShow=true"))
            .putExtra("extra_sub_internal_nav_source", "deferredDeepLink"))
        idle()
        val activity = controller.get()
        assertEquals(R.id.referralRewardProcessInitFragment, activity.navController.currentDestination?.id)
        assertTrue(app.getCoreComponent().getGateway().isBranchReferralBottomSheetShown)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ReferralRewardProcessInitFragment>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.button_action).performClick()
        idle()
        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
    }
}
