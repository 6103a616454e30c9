package com.valbeto.features.newsfeed.banner.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The home feed's widget row: the server's tabular chart widget above the stories, with its title and tabs */
@RunWith(RobolectricTestRunner::class)
class WidgetViewHolderTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun widgetRow(list: RecyclerView?): View? = list?.let {
        (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { row -> row.findViewById<View>(R.id.d_chart) != null }
    }

    @Test
    fun theHomeFeedShowsTheWidgetWithItsTitleAndTabs() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        idleUntil { widgetRow(activity.findViewById(R.id.recycler_view)) != null }
        val row = widgetRow(activity.findViewById(R.id.recycler_view))!!
        assertEquals("Results", row.findViewById<TextView>(R.id.title_text_view).text.toString())
        val tabs = row.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { tabs.childCount == 1 }
        assertEquals("Seats", tabs.getChildAt(0).findViewById<TextView>(R.id.title_text_view).text.toString())
    }
}
