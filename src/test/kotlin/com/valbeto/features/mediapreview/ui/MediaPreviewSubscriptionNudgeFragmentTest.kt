/*
 * Robolectric tests that open the subscription nudge through a deep link built from
 * MediaPreviewSubscriptionNudgeDeepLinkData. Each test then checks the string that
 * LocationScreens.callerResult() reports once navigation has returned to CALLER. The subscribe
 * button and a back press with no free text lead to different result strings.
 */
package com.valbeto.features.mediapreview.ui

import android.view.View
import android.widget.TextView
import app.support.toDeepLinkOpenable
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.MediaPreviewSubscriptionNudgeDeepLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media preview's subscription nudge, opened by its dbapp:// link, hands the video screen the choice made on it */
@RunWith(RobolectricTestRunner::class)
class MediaPreviewSubscriptionNudgeFragmentTest {
    /**
     * A null freeText is passed straight through to the link. The second test relies on it to hide
     * btn_watch_continue.
     */
    private fun open(freeText: String?): LocationScreens {
        LocationScreens.device()
        val data = MediaPreviewSubscriptionNudgeDeepLinkData(header = "2 free videos left", subHeader = "Watch <b>unlimited</b>",
            premiumText = "Subscribe", freeText = freeText, contentId = "9002", contentType = "Video")
        return LocationScreens(data.toDeepLinkOpenable().deepLink)
    }

    @Test
    fun subscribeHandsBackTheOfferChoice() {
        val screens = open("Continue watching")
        val view = screens.current()!!.requireView()
        assertEquals("2 free videos left", view.findViewById<TextView>(R.id.header).text.toString())
        // The sub-header arrives with bold tags, so the expected text has them stripped: "Watch
        // <b>unlimited</b>" is shown as "Watch unlimited".
        assertEquals("Watch unlimited", view.findViewById<TextView>(R.id.sub_header).text.toString())
        view.findViewById<View>(R.id.btn_watch_unlimited).performClick()
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
        assertEquals("video_subscription_offer_screen", screens.callerResult())
    }

    @Test
    fun withoutAFreeChoiceBackStillContinuesTheVideo() {
        val screens = open(null)
        assertFalse(screens.current()!!.requireView().findViewById<View>(R.id.btn_watch_continue).isShown)
        // Back goes through the activity's OnBackPressedDispatcher, so the callback registered
        // there decides which result the caller receives.
        screens.activity.onBackPressedDispatcher.onBackPressed()
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
        assertEquals("video_subscription_continue_video", screens.callerResult())
    }
}
