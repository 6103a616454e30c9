/*
 * Launches the main activity, stores articleFontSize 2 and opens the font-size sheet link. The
 * sheet must show medium checked, and picking large must store 3.
 */
package com.valbeto.features.apptheme.font.ui

import android.widget.RadioButton
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The font-size sheet from its link: the stored size is checked, and the size the reader picks is stored */
@RunWith(RobolectricTestRunner::class)
class FontSizeBottomSheetFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun theStoredSizeIsCheckedAndAPickedSizeIsStored() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        val settings = running.app.getCoreComponent().getAdConfig()
        // Stored before the link opens, so the sheet reads 2 and shows it as medium.
        settings.articleFontSize = 2
        controller.openLink("dbapp://fontsize/dialog/?source=Profile")
        runUntil { activity.shownFragment<FontSizeBottomSheetFragment>()?.view != null }
        val sheet = activity.shownFragment<FontSizeBottomSheetFragment>()!!.requireView()
        // The stored size is applied after the view exists, so the check is awaited.
        runUntil { sheet.findViewById<RadioButton>(R.id.medium_rb).isChecked }

        sheet.findViewById<RadioButton>(R.id.large_rb).performClick()
        runUntil { settings.articleFontSize == 3 }
        assertEquals(3, settings.articleFontSize)
    }
}
