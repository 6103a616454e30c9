package com.valbeto.features.newsfeed.feed.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.google.android.material.tabs.TabLayout
import com.valbeto.DBApplication
import app.network.result.Result
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The home pager as MainActivity opens it from the launcher, over the stand-in server */
@RunWith(RobolectricTestRunner::class)
class NewsFeedViewPagerHostFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        // The app's API points at the server as it starts
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun home(): Pair<MainActivity, TabLayout> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        return activity to activity.findViewById(R.id.tabs)
    }

    @Test
    fun theHomeTabShowsTheServersCategoriesAndTheFirstTabsStories() {
        val (activity, tabs) = home()
        waitUntil { tabs.tabCount > 1 }
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.feed_text_title).text.toString() }
        assertTrue(titles.containsAll(listOf("देश", "महाराष्ट्र", "क्रीडा", "राशीभविष्य")))
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> texts(list).any { "Parliament" in it } } == true }
    }

    @Test
    fun theRashiTabListsTheServersRashis() {
        val (activity, tabs) = home()
        waitUntil { tabs.tabCount > 1 }
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        waitUntil { activity.window.decorView.let { texts(it).containsAll(listOf("मेष", "वृषभ")) } }
    }

    @Test
    fun theGridTabShowsTheNewestStoryOfEachSubCategory() {
        val (activity, tabs) = home()
        waitUntil { tabs.tabCount > 1 }
        tabs.getTabAt(tabs.tabCount - 2)!!.select()
        waitUntil { activity.window.decorView.let { texts(it).containsAll(listOf("वन्यजीव", "सण")) } }
    }

    @Test
    fun tappingAHomeStoryOpensItsArticleFromTheServer() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list()?.let { texts(it).any { "Parliament" in it } } == true }
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { row -> texts(row).any { "Parliament" in it } }
        row.performClick()

        // the tap's link comes back to the running activity, as Android hands it to a singleTask one
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        controller.newIntent(shadowOf(app).nextStartedActivity)
        fun detail() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewsDetailFragment>().singleOrNull()
        waitUntil { (detail()?.viewModel?.uiData?.value as? Result.Success) != null }
        val items = (detail()!!.viewModel.uiData.value as Result.Success).data.dataItems
        assertEquals("Parliament passes the rail safety bill", items.filterIsInstance<DataItem.MyHeader>().single().header.title)
    }
}
