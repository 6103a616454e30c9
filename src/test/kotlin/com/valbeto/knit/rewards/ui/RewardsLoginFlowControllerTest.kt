/*
 * Marks the reader logged in, launches the app, records each navigation destination and opens the
 * rewards controller's link carrying an encoded action JSON. The loop hands the app's own dbapp
 * links back to the activity as new intents and collects every other started intent, stopping once
 * one is collected. The test then checks the destination order, that the collected intent is
 * internal JSON navigation carrying the action as db_metadata, that NotificationActivity resolves
 * it, and that this activity opens the action's rewards link.
 */
package com.valbeto.knit.rewards.ui

import android.content.Intent
import android.net.Uri
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.RunningApp
import com.valbeto.notification.NotificationActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rewards login controller from its link, with the reward flag on: the login flow, then the action that the link carries */
@RunWith(RobolectricTestRunner::class)
class RewardsLoginFlowControllerTest {
    @get:Rule
    val running = RunningApp { LocationScreens.device() }

    @Test
    fun aSignedInReaderPassesTheLoginFlowAndTheLinksActionIsStarted() {
        // The logged-in flag is set before launch, so the flow is expected to go through the login
        // flow controller and back to the rewards controller.
        running.app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        val controller = launchMainActivity().awaitHome()
        val shown = mutableListOf<Int>()
        // The listener also reports the current destination when it is added, which is why
        // news_feed_dest comes first in the expected list.
        controller.get().navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        val action = """{"link":{"uri":"bhaskar://rewards/qr/info/","data":{"source":"Rewards"}}}"""
        // Uri.encode keeps the JSON's braces, quotes and colons from breaking the link's query.
        controller.openLink("dbapp://rewards/controller/?source=Home&skipLogin=false&actionJson=${Uri.encode(action)}&trackingEvent=Rewards&loginMessage=Log%20in")
        // the app's own links are handed to the activity as Android would; the action is started as internal navigation
        val started = mutableListOf<Intent>()
        runUntil {
            // Each round drains every recorded intent, so no dbapp link is handled twice and none
            // is left behind.
            generateSequence { shadowOf(running.app).nextStartedActivity }.forEach {
                if (it.data?.scheme == "dbapp") controller.newIntent(it) else started += it
            }
            started.isNotEmpty()
        }
        assertEquals(listOf(R.id.news_feed_dest, R.id.rewardsLoginFlowController, R.id.login_flow_controller_fragment_dest, R.id.rewardsLoginFlowController), shown)
        assertEquals("bhaskar://internalJsonNavigation", started.single().dataString)
        assertEquals(action, started.single().getStringExtra("db_metadata"))
        // the app's deep-link activity takes it and opens the action's screen
        assertEquals(NotificationActivity::class.java.name, running.app.packageManager.resolveActivity(started.single(), 0)!!.activityInfo.name)
        // The activity is built with the collected intent itself and only created and started.
        val deepLinkActivity = Robolectric.buildActivity(NotificationActivity::class.java, started.single()).create().start()
        var opened: String? = null
        // The read and the check share one lambda, so the link is kept the first time it appears.
        runUntil { opened = shadowOf(deepLinkActivity.get()).nextStartedActivity?.dataString; opened != null }
        // The deep-link activity is torn down before the assertion, so a failing check does not
        // leave it running.
        deepLinkActivity.stop().destroy()
        assertTrue(opened!!, opened!!.startsWith("dbapp://rewards/qr/info/"))
    }
}
