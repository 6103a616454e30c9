/*
 * Opens EpaperImageFragment directly through the activity's navController with a bundle of page
 * arguments. It waits for the fragment and then for its PhotoView to get an image served by the
 * local server. It then selects share and reads the text of the intent wrapped in the chooser.
 * page finds the fragment as the NavHostFragment's primary navigation fragment, so it returns null
 * until navigation has settled.
 */
package com.valbeto.epaper.epaperedition.ui

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.PhotoViewBinding
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import com.valbeto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** One e-paper page shown alone in the app: its edition's name in the bar, its image from the server in the zoom view, and share sends the page with the filled share text */
@RunWith(RobolectricTestRunner::class)
class EpaperImageFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun thePageIsSharedWithItsCityAndDate() {
        val base = running.server.baseUrl
        val app = running.app
        val activity = launchMainActivity().get()
        // The same server image is passed as both the page image and the share image.
        val image = "${base}images/epaper-blue.png"
        activity.navController.navigate(R.id.epaperImageFragment, bundleOf(
            "name" to "Pune", "date" to "2026-12-18", "imgage_url" to image, "share_url" to "https://app.example/e/pune",
            "share_img_url" to image, "no_of_pages" to 12, "page_number" to 3,
        ))
        runUntil { page(activity)?.view != null }
        val fragment = page(activity)!!
        assertEquals("Pune", fragment.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        val photo = DataBindingUtil.getBinding<PhotoViewBinding>(fragment.requireView())!!.photoView
        // Share is triggered only after the photo view has a drawable.
        runUntil { photo.drawable != null }
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        var started: Intent? = null
        // Each pass drains every started activity and keeps the last chooser among them.
        runUntil { generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_CHOOSER }?.also { started = it } != null }
        @Suppress("DEPRECATION")
        val text = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The date argument, given year first, must appear in the text day first with dashes, as
        // "18-12-2026". The text is also the failure message.
        assertTrue(text, text.contains("Pune") && text.contains("18-12-2026") && text.contains("https://app.example/e/pune"))
    }

    /**
     * Returns null while there is no NavHostFragment, or while its primary fragment is some other
     * screen.
     */
    private fun page(activity: MainActivity) = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .firstOrNull()?.childFragmentManager?.primaryNavigationFragment as? EpaperImageFragment
}
