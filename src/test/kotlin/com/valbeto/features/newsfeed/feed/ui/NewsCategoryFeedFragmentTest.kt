/*
 * Drives a category's feed screen through the app's navigation by deep link and reads the rows of
 * the RecyclerView adapter's current list. Most tests use LocationScreens for a single link. The
 * impressions test goes through the launcher helpers, starting the main activity and opening the
 * link after home is up. Server data is changed with editData, and for the error test a plain
 * HttpServer takes the server's port and fails every call. stop shuts the server and closes the
 * test databases after each test.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.editData
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.launcher.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.serialization.json.Json

/** A category's feed, opened by its deep link through the app's nav graph, against the stand-in server */
@RunWith(RobolectricTestRunner::class)
class NewsCategoryFeedFragmentTest {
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

    private fun open(): Pair<LocationScreens, RecyclerView> {
        val screens = LocationScreens("dbapp://newsfeed/category/1101/?source=Feed&catDisplayName=Desh&catEngName=National")
        assertEquals(R.id.newsCategoryFeedFragment, screens.nav.currentDestination?.id)
        // requireView throws if the fragment has no view yet, so the screen must be created before
        // open returns.
        return screens to screens.current()!!.requireView().findViewById(R.id.recycler_view)
    }

    /** The title of a story row of the feed's adapter, or null for any other row */
    private fun title(item: Any?): String? = (item as? BaseStoryFeedItem)?.data?.header?.title

    /** The titles of the stories that the feed's adapter holds, in order */
    private fun titles(list: RecyclerView): List<String> {
        // A null current list reads as empty, and mapNotNull drops every row that is not a story.
        return (list.adapter as NewsFeedAdapter).currentList.orEmpty().mapNotNull(::title)
    }

    @Test
    fun theCategoryShowsItsStoriesFromTheServerNewestFirst() {
        val (screens, list) = open()
        screens.waitUntil { "Parliament passes the rail safety bill" in titles(list) }
        val shown = titles(list)
        // If the second title were missing, its index of -1 would make the comparison fail, so
        // both presence and order are checked.
        assertTrue(shown.indexOf("Parliament passes the rail safety bill") < shown.indexOf("Monsoon session to begin on Monday"))
    }

    @Test
    fun theStoriesShownAreSentAsImpressionsWhenTheAppStops() {
        // the category's page opened by its link from the start, outside the home pager
        val controller = launchMainActivity().awaitHome().openLink("dbapp://newsfeed/category/1101/?source=Feed&catDisplayName=Desh&catEngName=National")
        // Runs until the category fragment is both shown and has its view, since the lookup just
        // below needs that view.
        runUntil { controller.get().shownFragment<NewsCategoryFeedFragment>()?.view != null }
        val list = controller.get().shownFragment<NewsCategoryFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { "Monsoon session to begin on Monday" in titles(list) }
        // "National" is the catEngName from the link, the name the impressions are expected to be
        // sent under.
        controller.assertShownRowsSentAsImpressions(list, "National")
    }

    @Test
    fun tappingAStoryOpensItsArticle() {
        val (screens, list) = open()
        screens.waitUntil { "Monsoon session to begin on Monday" in titles(list) }
        // The row is found by title in the adapter's list, because its position depends on how the
        // feed mixes rows.
        val position = (list.adapter as NewsFeedAdapter).currentList.orEmpty().indexOfFirst { title(it) == "Monsoon session to begin on Monday" }
        // Scrolling makes the RecyclerView bind a holder for the row; without it
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position)
        screens.waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.let { row -> texts(row).any { "Monsoon session" in it } } == true }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Waits until some activity has been started, so the next line can read its intent.
        screens.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity.data.toString()
        // The opened link is passed as the assertion message, so a failure shows what was actually
        // started.
        assertTrue(opened, opened.startsWith("dbapp://newsfeed/detail/110102"))
    }

    @Test
    fun scrollingDownLoadsTheNextPageAndAPullBringsTheNewerStory() {
        val (screens, list) = open()
        // The first page has to be shown before scrolling, or the last position would be an empty
        // list's end.
        screens.waitUntil { "Space agency tests reusable booster" in titles(list) }
        // the server pages ten stories at a time: the end of the list asks for the next page
        screens.waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); "Postal savings rates unchanged" in titles(list) }

        // a newer story reaches the server, and pulling the list down brings it to the top
        server.editData("feed-stories.json") { stories ->
            listOf(Json.parseToJsonElement(stories.first().toString()
                .replace("610101", "610199").replace("110101", "110199").replace("Parliament passes the rail safety bill", "Rail fares cut for students")
                .replace("2026-12-18T19:07", "2026-12-18T21:07"))) + stories
        }
        // The copied first story gets new ids, a new title and a later time, and is placed ahead
        // of the rest, so a refresh should bring it to the top. The refresh listener is read by
        // reflection from SwipeRefreshLayout's private mListener field and called directly, since
        // no pull gesture is performed.
        val swipe = screens.current()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Both conditions are needed: the new title must lead, and the refresh indicator must have
        // stopped.
        screens.waitUntil { titles(list).firstOrNull() == "Rail fares cut for students" && !swipe.isRefreshing }
    }

    @Test
    fun theLocalNewsTheGridAndTheRashiLinksOpenTheirOwnScreens() {
        val local = LocationScreens("dbapp://newsfeed/localnews/12022/?source=Explore&catDisplayName=Local&catEngName=Local%20News&position=-2")
        // The local-news link lands on the tab item fragment rather than the category feed
        // fragment.
        assertEquals(R.id.newsCategoryFeedTabItemFragment, local.nav.currentDestination?.id)
        val page = local.current()!!.requireView()
        // The toolbar title is taken from the link's catDisplayName.
        assertEquals("Local", page.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).title)
        // No city is followed yet: the page offers city suggestions
        local.waitUntil { page.findViewById<View>(R.id.ll_local_empty_state)?.visibility == View.VISIBLE }

        // The grid screen passes once both expected labels appear anywhere in its view's texts.
        val grid = LocationScreens("dbapp://newsfeed/categorygrid/?id=1201&displayName=Photo&catEngName=Photo%20Stories&source=Explore")
        grid.waitUntil { texts(grid.current()!!.requireView()).containsAll(listOf("वन्यजीव", "सण")) }
        // The encoded detailUrl points at a loopback address, and the page passes once both
        // expected labels are shown.
        val rashi = LocationScreens("dbapp://ralmeto/native/?displayName=Rashi&detailUrl=http%3A%2F%2F127.0.0.1%2Frashifal%2F&catEngName=Rashifal&source=Explore")
        rashi.waitUntil { texts(rashi.current()!!.requireView()).containsAll(listOf("मेष", "वृषभ")) }
    }

    @Test
    fun aFailedCallShowsTheErrorRowWhoseRetryAsksAgain() {
        // The server's port is taken by one that fails every call and counts the feed's calls
        val baseUrl = server.baseUrl
        server.stop()
        System.setProperty("api.base.url", baseUrl)
        val feedCalls = AtomicInteger()
        // Binding to the same loopback port means the app's calls reach this server without
        // changing its base URL; backlog 0 lets the system pick the queue length.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), URL(baseUrl).port), 0).apply {
            createContext("/") { exchange ->
                if ("/feed/category/1101" in exchange.requestURI.path) feedCalls.incrementAndGet()
                // A length of -1 sends the 500 status with no body.
                exchange.sendResponseHeaders(500, -1)
                exchange.close()
            }
            start()
        }
        // The finally block frees the port even when an assertion fails.
        try {
            val (screens, list) = open()
            screens.waitUntil { list.findViewById<View>(R.id.retry_button)?.visibility == View.VISIBLE }
            // The count taken after the first failure lets the next wait tell the retry's own call
            // from the earlier ones.
            val before = feedCalls.get()
            list.findViewById<View>(R.id.retry_button).performClick()
            // The retry must make at least one more feed call and then show the error row again,
            // since that call fails too.
            screens.waitUntil { feedCalls.get() > before && list.findViewById<View>(R.id.retry_button)?.visibility == View.VISIBLE }
            // No story text may be in the list, because every feed call failed.
            assertTrue(texts(list).none { it.contains("Parliament passes") })
        } finally {
            failing.stop(0)
        }
    }
}
