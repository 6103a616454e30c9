/*
 * Robolectric tests that build a MediaPreviewImageDeepLinkData, turn it into a deep link through
 * toDeepLinkOpenable and start LocationScreens on it, then read the shown fragment's views. The
 * private open helper calls LocationScreens.device() before the screens are built, so both tests
 * get the same device setup first. Its caption argument is the only input the two tests vary. The
 * first test shares before it goes back, since it keeps using the same toolbar after the share
 * intent has been read.
 */
package com.valbeto.features.mediapreview.ui

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import app.support.toDeepLinkOpenable
import com.bhaskar.divyamarathi.R
import com.google.android.material.appbar.MaterialToolbar
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.MediaPreviewImageDeepLinkData
import com.valbeto.libraries.actions.data.ShareDeepLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The article's image opened full screen by its dbapp:// link: its caption below it, none when it has none; share sends its text and link; back leaves it */
@RunWith(RobolectricTestRunner::class)
class MediaPreviewImageFragmentTest {
    /**
     * The caption may be null. Every other field is fixed here, so the share text and link that
     * are asserted later come from this data.
     */
    private fun open(caption: String?): LocationScreens {
        LocationScreens.device()
        val data = MediaPreviewImageDeepLinkData(source = "Article", caption = caption, imageUrl = "http://127.0.0.1:1/images/dam.jpg",
            contentId = "9002", share = ShareDeepLinkData(text = "Dam gates", url = "https://example.invalid/9002"))
        return LocationScreens(data.toDeepLinkOpenable().deepLink)
    }

    @Test
    fun showsTheImageWithItsCaptionAndGoesBack() {
        val screens = open("Dam gates & a rainbow")
        val view = screens.current()!!.requireView()
        assertEquals("Dam gates & a rainbow", view.findViewById<TextView>(R.id.text_media_preview_caption).text.toString())
        assertTrue(view.findViewById<View>(R.id.layout_media_preview_caption).isShown)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar_media_preview_image)
        assertTrue(toolbar.menu.findItem(R.id.action_media_preview_share).isVisible)
        toolbar.menu.performIdentifierAction(R.id.action_media_preview_share, 0)
        val app = shadowOf(screens.activity.application)
        // The chooser starts asynchronously, so the test waits on peekNextStartedActivity before
        // taking the intent with nextStartedActivity, which consumes it.
        screens.waitUntil { app.peekNextStartedActivity() != null }
        val shared = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains("Dam gates") && shared.contains("https://example.invalid/9002"))
        // The first ImageButton child of the toolbar is taken as its navigation button. The wait
        // passes once the nav controller is back at LocationScreens.CALLER.
        toolbar.children.first { it is ImageButton }.performClick()
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
    }

    @Test
    fun anImageWithoutCaptionHidesTheCaption() {
        val view = open(null).current()!!.requireView()
        assertFalse(view.findViewById<View>(R.id.layout_media_preview_caption).isShown)
    }
}
