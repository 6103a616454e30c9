package com.valbeto.features.newsfeed.feed.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.google.android.material.tabs.TabLayout
import app.network.result.Result
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.texts
import com.valbeto.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home pager as MainActivity opens it from the launcher, over the stand-in server */
@RunWith(RobolectricTestRunner::class)
class NewsFeedViewPagerHostFragmentTest {
    @get:Rule
    val running = RunningApp()
    private val app get() = running.app

    @After
    fun stop() = TestDatabases.close()

    private fun home(): Pair<MainActivity, TabLayout> {
        val activity = launchMainActivity().get()
        return activity to activity.findViewById(R.id.tabs)
    }

    @Test
    fun theHomeTabShowsTheServersCategoriesAndTheFirstTabsStories() {
        val (activity, tabs) = home()
        runUntil { tabs.tabCount > 1 }
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.feed_text_title).text.toString() }
        assertTrue(titles.containsAll(listOf("देश", "महाराष्ट्र", "क्रीडा", "राशीभविष्य")))
        runUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> texts(list).any { "Parliament" in it } } == true }
    }

    @Test
    fun theBellShowsTheServersUnreadCountAndATapOpensTheNotificationCentre() {
        val (activity, _) = home()
        fun badge() = activity.findViewById<TextView>(R.id.new_activity_count)
        // four news notifications since the reader's last visit and one social one
        runUntil { badge()?.visibility == View.VISIBLE && badge().text.toString() == "5" }
        (badge().parent as View).performClick()
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("dbapp://notification/notificationcenter/?source=Feed%20Section", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theRashiTabListsTheServersRashis() {
        val (activity, tabs) = home()
        runUntil { tabs.tabCount > 1 }
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        runUntil { activity.window.decorView.let { texts(it).containsAll(listOf("मेष", "वृषभ")) } }
    }

    @Test
    fun theGridTabShowsTheNewestStoryOfEachSubCategory() {
        val (activity, tabs) = home()
        runUntil { tabs.tabCount > 1 }
        tabs.getTabAt(tabs.tabCount - 2)!!.select()
        runUntil { activity.window.decorView.let { texts(it).containsAll(listOf("वन्यजीव", "सण")) } }
    }

    @Test
    fun tappingAHomeStoryOpensItsArticleFromTheServer() {
        val controller = launchMainActivity()
        val activity = controller.get()
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list()?.let { texts(it).any { "Parliament" in it } } == true }
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { row -> texts(row).any { "Parliament" in it } }
        row.performClick()

        // the tap's link comes back to the running activity, as Android hands it to a singleTask one
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        controller.newIntent(shadowOf(app).nextStartedActivity)
        fun detail() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewsDetailFragment>().singleOrNull()
        runUntil { (detail()?.viewModel?.uiData?.value as? Result.Success) != null }
        val items = (detail()!!.viewModel.uiData.value as Result.Success).data.dataItems
        assertEquals("Parliament passes the rail safety bill", items.filterIsInstance<DataItem.MyHeader>().single().header.title)
    }
}
