/*
 * Launches the main activity under the RunningApp rule, which calls LocationScreens.device()
 * before start. The test polls the home feed's RecyclerView until a row holding an R.id.d_chart
 * view appears, then checks that row's title and its inner tab list.
 */
package com.valbeto.features.newsfeed.banner.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed's widget row: the server's tabular chart widget above the stories, with its title and tabs */
@RunWith(RobolectricTestRunner::class)
class WidgetViewHolderTest {
    @get:Rule
    val running = RunningApp(beforeStart = { LocationScreens.device() })

    @After
    fun stop() = TestDatabases.close()

    /**
     * Only rows currently attached as children are searched. A null result therefore means the
     * widget row is not laid out yet, and runUntil keeps retrying.
     */
    private fun widgetRow(list: RecyclerView?): View? = list?.let {
        (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { row -> row.findViewById<View>(R.id.d_chart) != null }
    }

    @Test
    fun theHomeFeedShowsTheWidgetWithItsTitleAndTabs() {
        val activity = launchMainActivity().get()
        runUntil { widgetRow(activity.findViewById(R.id.recycler_view)) != null }
        val row = widgetRow(activity.findViewById(R.id.recycler_view))!!
        assertEquals("Results", row.findViewById<TextView>(R.id.title_text_view).text.toString())
        // The inner list also has the id R.id.recycler_view. It is looked up inside the row so it
        // is not confused with the feed's own list.
        val tabs = row.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { tabs.childCount == 1 }
        assertEquals("Seats", tabs.getChildAt(0).findViewById<TextView>(R.id.title_text_view).text.toString())
    }
}
