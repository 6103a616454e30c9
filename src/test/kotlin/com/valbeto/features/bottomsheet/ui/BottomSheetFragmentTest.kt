/*
 * Drives the app through two launches against its test server. The first launch enqueues a unique
 * refresh work; the test marks that work's constraints met and waits until it succeeds. The second
 * launch starts the sheet's deep link, and the test hands that link back as a new intent so
 * BottomSheetFragment is shown. Clicking the sheet's action button pops back to the news feed and
 * starts an internal navigation intent whose metadata carries the target link. The @Before step
 * clears the shared shown flag, so a value left in the process by an earlier test is not carried
 * in.
 */
package com.valbeto.features.bottomsheet.ui

import android.content.Intent
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import bottomsheet.BottomSheetSession
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app prompt at app open: the sheets refreshed on the first open, the sheet shown on the next, its action opened */
@RunWith(RobolectricTestRunner::class)
class BottomSheetFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Before
    fun start() = BottomSheetSession.shown.set(false)

    @Test
    fun theNextOpenShowsThePromptAndItsButtonOpensItsLink() {
        val app = running.app
        launchMainActivity()
        // The work is looked up by this exact unique-work name; if the enqueuing code uses a
        // different name, the first poll never ends.
        val refresh = "com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorker"
        val workManager = WorkManager.getInstance(app)
        // This waits for the enqueue first, because setAllConstraintsMet needs the work's id.
        // single() then requires exactly one entry under the name.
        runUntil { workManager.getWorkInfosForUniqueWork(refresh).get().isNotEmpty() }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(workManager.getWorkInfosForUniqueWork(refresh).get().single().id)
        runUntil { workManager.getWorkInfosForUniqueWork(refresh).get().single().state == WorkInfo.State.SUCCEEDED }

        // The second launch comes only after SUCCEEDED, and it stands for the next app open in the
        // same process.
        val controller = launchMainActivity()
        val activity = controller.get()
        var sheetLink: Intent? = null
        // Robolectric's nextStartedActivity removes the intent as it is read, so the intent is
        // captured into sheetLink inside the poll rather than read again afterwards.
        runUntil { shadowOf(activity).nextStartedActivity?.also { sheetLink = it } != null }
        assertEquals("dbapp://bottomsheet/?source=Home%20Screen&bottomSheetId=welcome-epaper", sheetLink!!.dataString)
        // Passing the captured intent back through newIntent is what routes it to the sheet
        // destination.
        controller.newIntent(sheetLink)
        runUntil { activity.shownFragment<BottomSheetFragment>()?.view != null }
        val sheet = activity.shownFragment<BottomSheetFragment>()!!
        var button: TextView? = null
        // The button is polled as well, since the sheet's content may be bound after its view
        // exists.
        runUntil { sheet.view?.findViewById<TextView>(R.id.button_action)?.also { button = it } != null }
        assertEquals("Open e-paper", button!!.text.toString())

        button!!.performClick()
        runUntil { activity.navController.currentDestination?.id != R.id.bottomSheetFragment }
        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
        // The action's intent is read only after the navigation has left the sheet.
        val action = shadowOf(activity).nextStartedActivity!!
        assertEquals("bhaskar://internalJsonNavigation", action.dataString)
        assertTrue(action.getStringExtra("db_metadata")!!.contains("dbapp://epaper/home"))
    }
}
