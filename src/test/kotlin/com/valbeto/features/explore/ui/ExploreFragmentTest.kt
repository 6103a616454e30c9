/*
 * Selects the explore tab in the bottom navigation and waits until ExploreFragment's list shows
 * the server's category rows. It then types into the search box. A text with no match shows the
 * empty view, and a matching text narrows the list to one row, which is tapped. The tap starts an
 * external deep link carrying that category's id, while navigation stays on the explore
 * destination.
 */
package com.valbeto.features.explore.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bhaskar.divyamarathi.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.awaitLinkStarted
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom bar's explore tab: the server's categories, narrowed by a search (none matched: the empty state), and a tapped one opened by its link */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun theTabListsTheCategoriesASearchNarrowsThemAndATapOpensTheCategory() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_explore
        runUntil { activity.shownFragment<ExploreFragment>()?.view != null }
        val screen = activity.shownFragment<ExploreFragment>()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rv_explore)
        // rows() reads the laid-out children, not the adapter's data, so each poll sees what is on
        // screen; children without the text view are dropped by mapNotNull.
        fun rows() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_view_item) }
        runUntil { rows().any { it.text.toString() == "क्रीडा" } }
        // The on-screen texts serve as the failure message, so a mismatch shows what was listed.
        assertTrue(rows().map { it.text.toString() }.toString(), rows().map { it.text.toString() }.containsAll(listOf("देश", "क्रीडा")))

        // a search with no match shows the empty state, which a matching one hides
        val empty = screen.findViewById<View>(R.id.view_empty)
        screen.findViewById<EditText>(R.id.edit_text_search).apply { requestFocus(); setText("Xyzzy") }
        runUntil { empty.visibility == View.VISIBLE }
        screen.findViewById<EditText>(R.id.edit_text_search).setText("Spo")
        // Both conditions are checked in one poll: the filter must leave exactly that row, and the
        // empty view must be hidden again after the earlier search with no match.
        runUntil { rows().map { it.text.toString() } == listOf("क्रीडा") && empty.visibility == View.GONE }
        rows().single().performClick()
        val opened = controller.awaitLinkStarted("dbapp://")
        // 1103 is the id the test expects for the tapped category; the link itself is the failure
        // message.
        assertTrue(opened.dataString, opened.dataString!!.contains("1103"))
        // Starting the link does not navigate away from explore.
        assertEquals(R.id.exploreFragment, activity.navController.currentDestination?.id)
    }
}
