/*
 * Launches the app, sets the session's playerSpeed to 1.25 and then opens the speed sheet's link.
 * The test checks that the 1.25 button starts checked, clicks 1.5 and waits until the sheet is no
 * longer shown. The same session object is read before and after, so the pick must be written into
 * that shared state.
 */
package com.valbeto.features.videofeed.common.ui

import android.widget.RadioButton
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The playback-speed sheet from its link: the session's speed is checked, a picked speed becomes the players' speed and the sheet closes */
@RunWith(RobolectricTestRunner::class)
class VideoSpeedBottomSheetFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun aPickedSpeedBecomesThePlayersSpeedAndTheSheetCloses() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        val session = running.app.getCoreComponent().textScaleState()
        // This is set before the link opens, so the sheet reads 1.25 as it builds its view.
        session.playerSpeed.value = 1.25f
        controller.openLink("dbapp://video/speed/dialog/?source=Video%20Feed")
        runUntil { activity.shownFragment<VideoSpeedBottomSheetFragment>()?.view != null }
        val sheet = activity.shownFragment<VideoSpeedBottomSheetFragment>()!!.requireView()
        assertTrue(sheet.findViewById<RadioButton>(R.id.x_1_25_rb).isChecked)

        sheet.findViewById<RadioButton>(R.id.x_1_50_rb).performClick()
        // The value is checked only after the sheet has closed, so the test covers both the
        // closing and the write.
        runUntil { activity.shownFragment<VideoSpeedBottomSheetFragment>() == null }
        assertEquals(1.5f, session.playerSpeed.value)
    }
}
