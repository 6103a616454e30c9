/*
 * Opens the state grid by its link in the full MainActivity, with the app and server supplied by
 * the RunningApp rule. In one test the user picks Gujarat out of the server's four states and
 * submits. It then waits for the city selection link and checks that only that state was posted to
 * the server and stored locally. In the other, the skip is confirmed in its dialog. The home entry
 * must get the skipped result, and the server must have no chosen states.
 */
package com.valbeto.features.locationselection.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.awaitLinkStarted
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.Locations

/** The state grid from its link: the server's states, one chosen and submitted (posted, stored, its cities next), or the step skipped */
@RunWith(RobolectricTestRunner::class)
class RajyaSelectionFragmentTest {
    /**
     * The rule provides running.server and running.app, which the helpers below read.
     */
    @get:Rule
    val running = RunningApp()

    @After
    fun close() = TestDatabases.close()

    private fun open(controller: ActivityController<MainActivity>): RajyaSelectionFragment {
        // skippable=true is what lets the second test skip this step.
        controller.openLink("dbapp://location/rajyaselection/?source=Profile&skippable=true")
        // shownFragment stays null, or has no view, until navigation and inflation finish.
        runUntil { controller.get().shownFragment<RajyaSelectionFragment>()?.view != null }
        return controller.get().shownFragment<RajyaSelectionFragment>()!!
    }

    /**
     * Looks up the server's user by the app's uid. A user the server has not seen gives an empty
     * list.
     */
    private fun chosenStates() =
        running.server.state.user(running.app.getCoreComponent().provideAuthUidProvider().getUid()!!)?.let { Locations.chosen(it, "states") }.orEmpty()

    @Test
    fun aChosenStateIsPostedStoredAndItsCitiesOpenNext() {
        val controller = launchMainActivity().awaitHome()
        val screen = open(controller)
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Both the adapter's list and the laid-out rows must reach four; otherwise the view holder
        // lookup below could return null.
        runUntil { screen.listRecyclerViewAdapter.currentList.size == 4 && grid.childCount == 4 }
        // The row is found by its English name rather than by a fixed position, since the order
        // comes from the server.
        val gujarat = screen.listRecyclerViewAdapter.currentList.indexOfFirst { it.nameEn == "Gujarat" }
        grid.findViewHolderForAdapterPosition(gujarat)!!.itemView.performClick()
        val submit = screen.requireView().findViewById<View>(R.id.btn_submit)
        // Submit becomes enabled only after the selection reaches the screen, so it is polled.
        runUntil { submit.isEnabled }

        submit.performClick()
        // Checks are made only once the city link has started, since the post and the local store
        // happen before moving on.
        controller.awaitLinkStarted("dbapp://location/cityselection/")
        assertEquals(listOf(3L), chosenStates())
        assertEquals(listOf(3L), runBlocking { TestDatabases.module().rajyaDataDao().getSelectedIds() })
    }

    @Test
    fun aConfirmedSkipReturnsToTheCallerWithNothingPosted() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        // The home entry is captured before the grid opens, because the skip result is left on it.
        val home = activity.navController.currentBackStackEntry!!
        val screen = open(controller)

        screen.requireView().findViewById<View>(R.id.tv_skip).performClick()
        // Tapping skip only shows a confirmation dialog; nothing happens until its positive button
        // is pressed.
        runUntil { screen.dialog?.isShowing == true }
        screen.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
        assertEquals("rajya_selection_skipped", home.savedStateHandle.get<Bundle>("result")?.getString("navigation_result_key"))
        assertEquals(emptyList<Long>(), chosenStates())
    }
}
