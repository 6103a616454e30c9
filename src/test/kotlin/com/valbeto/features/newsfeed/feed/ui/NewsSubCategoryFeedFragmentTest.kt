/*
 * Opens a sub-category feed through its deep link with LocationScreens, checking that only that
 * sub-category's stories load and that its collapsing header shows and shares its text. Each test
 * gets its own ApiServer, which is started before the application's onCreate runs and is stopped,
 * along with the test databases, after the test.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.valbeto.launcher.texts
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** A sub-category's feed, opened by its deep link through the app's nav graph, against the stand-in server */
@RunWith(RobolectricTestRunner::class)
class NewsSubCategoryFeedFragmentTest {
    /**
     * A new server per test instance; it is started in start and stopped in stop.
     */
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        // The server is started before onCreate, so the app initialises with the server already
        // up.
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    @Test
    fun theSubCategoryShowsItsOwnStories() {
        // The sub-category id is in the path; the display and English names are passed as query
        // parameters.
        val screens = LocationScreens("dbapp://newsfeed/sub/category/120101/?source=Feed&catDisplayName=Wildlife&catEngName=Wildlife")
        // Shows that the link resolved to the sub-category destination of the nav graph.
        assertEquals(R.id.newsSubCategoryFeedFragment, screens.nav.currentDestination?.id)
        val list = screens.current()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Header and other non-story items are filtered out, leaving only stories.
        fun stories() = (list.adapter as NewsFeedAdapter).currentList.orEmpty().filterIsInstance<BaseStoryFeedItem>()
        screens.waitUntil { stories().any { it.data.header.title == "Tigers return to the Tadoba buffer zone" } }
        // Every story loaded belongs to sub-category 120101.
        assertEquals(setOf("120101"), stories().map { it.data.categoryId }.toSet())
    }

    @Test
    fun aSubCategoryWithAHeaderShowsItAndItsShareItemSharesIt() {
        val screens = LocationScreens("dbapp://newsfeed/sub/category/120101/?source=Feed&catDisplayName=Wildlife&catEngName=Wildlife")
        val view = screens.current()!!.requireView()
        val header = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        // The header stays hidden until its data arrives, so the test waits for it to become
        // visible.
        screens.waitUntil { header.visibility == View.VISIBLE }
        assertEquals("वन्यजीव", header.title.toString())
        // Both header lines are found as texts anywhere under the collapsing layout.
        assertTrue(texts(header).containsAll(listOf("Tigers, birds and the forests of the state", "Stories from the reserves and sanctuaries, every week")))

        val menu = view.findViewById<MaterialToolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.action_share).isVisible)
        // Triggers the share menu action as a tap would.
        menu.performIdentifierAction(R.id.action_share, 0)
        screens.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text begins with the display name, a colon, and the header's first line.
        assertTrue(text, text.startsWith("वन्यजीव: Tigers, birds and the forests of the state"))
    }
}
