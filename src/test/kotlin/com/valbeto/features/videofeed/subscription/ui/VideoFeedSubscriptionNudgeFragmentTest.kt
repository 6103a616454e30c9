/*
 * Opens the nudge from its link data through LocationScreens and checks that the sub-header's HTML
 * is rendered as plain text. It then clicks close, waits for navigation back to the CALLER
 * destination and reads the result handed to it.
 */
package com.valbeto.features.videofeed.subscription.ui

import android.view.View
import android.widget.TextView
import app.support.toDeepLinkOpenable
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.VideoFeedSubscriptionNudgeDeepLinkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video feed's subscription nudge, opened by its dbapp:// link, hands the feed the choice made on it */
@RunWith(RobolectricTestRunner::class)
class VideoFeedSubscriptionNudgeFragmentTest {
    @Test
    fun closeHandsBackTheCloseChoice() {
        LocationScreens.device()
        val data = VideoFeedSubscriptionNudgeDeepLinkData("3 free videos left", "Watch <b>more</b>", "Subscribe", null, null, "8001")
        val screens = LocationScreens(data.toDeepLinkOpenable().deepLink)
        val view = screens.current()!!.requireView()
        // "Watch <b>more</b>" reads "Watch more" only when the header is parsed as HTML rather
        // than set as raw text.
        assertEquals("Watch more", view.findViewById<TextView>(R.id.sub_header).text.toString())
        view.findViewById<View>(R.id.close_button).performClick()
        // The result is read only after navigation is back on CALLER, where the handed-back choice
        // is delivered.
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
        assertEquals("video_subscription_close_screen", screens.callerResult())
    }
}
