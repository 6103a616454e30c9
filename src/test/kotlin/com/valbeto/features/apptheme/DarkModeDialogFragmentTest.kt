/*
 * Shows DarkModeDialogFragment over a bare AppCompatActivity themed with AppTheme and checks that
 * the system-default option starts checked. It then picks the on option and expects darkMode, read
 * through getAdConfig, to become 2 and the dialog to be dismissed. waitUntil polls for up to five
 * seconds, idling the main looper and sleeping 10 ms between checks.
 */
package com.valbeto.features.apptheme

import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.apptheme.font.ui.darkmode.DarkModeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dark-mode chooser shows the stored mode and stores the one the reader picks */
@RunWith(RobolectricTestRunner::class)
class DarkModeDialogFragmentTest {
    /**
     * Returns quietly on timeout; the assert after each wait reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theChosenModeIsStoredAndTheChooserCloses() {
        // The theme is set on the activity before setup runs it through its lifecycle.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val settings = (activity.application as DBApplication).getCoreComponent().getAdConfig()
        val chooser = DarkModeDialogFragment().apply { arguments = bundleOf("source" to "Profile") }
        chooser.show(activity.supportFragmentManager, "darkMode")
        // The stored mode is applied to the options after the dialog shows, so the check is
        // awaited.
        waitUntil { chooser.view?.findViewById<RadioButton>(R.id.dark_mode_system_default_rb)?.isChecked == true }
        assertTrue(chooser.requireView().findViewById<RadioButton>(R.id.dark_mode_system_default_rb).isChecked)

        chooser.requireView().findViewById<RadioButton>(R.id.dark_mode_on_rb).performClick()
        // Storing the mode and closing the dialog both follow the click, so the wait needs both.
        waitUntil { settings.darkMode == 2 && !chooser.isAdded }
        assertEquals(2, settings.darkMode)
        assertTrue(!chooser.isAdded)
    }
}
