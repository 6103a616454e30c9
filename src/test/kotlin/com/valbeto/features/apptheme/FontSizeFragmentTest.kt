/*
 * Adds FontSizeFragment to a bare themed activity with commitNow, so its view exists at once. The
 * preview body must start at 15. Picking large must store articleFontSize 3 and resize the body to
 * 19. waitUntil polls for up to five seconds, idling the main looper between checks.
 */
package com.valbeto.features.apptheme

import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.apptheme.font.ui.FontSizeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The font-size screen previews the stored size and stores the one the reader picks */
@RunWith(RobolectricTestRunner::class)
class FontSizeFragmentTest {
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aPickedSizeIsStoredAndThePreviewTakesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val settings = (activity.application as DBApplication).getCoreComponent().getAdConfig()
        val screen = FontSizeFragment().apply { arguments = bundleOf("source" to "Profile") }
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val body = screen.requireView().findViewById<TextView>(R.id.body_tv)
        // textSize is in pixels, so 15 and 19 hold for the test's display density.
        waitUntil { body.textSize == 15f }
        assertEquals(15f, body.textSize)

        screen.requireView().findViewById<RadioButton>(R.id.large_rb).performClick()
        waitUntil { settings.articleFontSize == 3 }
        assertEquals(3, settings.articleFontSize)
        // No further wait: by the time 3 is stored, the preview already shows the large size.
        assertEquals(19f, body.textSize)
    }
}
