/*
 * Drives MainActivity under Robolectric against the server held by the RunningApp rule. The tests
 * cover the home pager's tabs and story rows, the notification badge, the grid and rashi tabs,
 * opening an article, a server-side bookmark, the refresh after a stale visit, and impression
 * tracking. Each test launches the activity and polls with runUntil until network and database
 * work shows up in views, adapters or the next activity recorded by the application's shadow.
 * Where an article must open, that recorded link is handed back to the same activity as a new
 * intent. The extension at the end checks that rows shown long enough are sent as one impression
 * event when the activity stops.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.domain.BookmarkDataComponent
import app.bookmark.domain.BookmarkUseCase
import app.database.TestDatabases
import app.qualelia.SocialCountsUseCases
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import server.Bookmarks
import com.bhaskar.divyamarathi.R
import com.google.android.material.tabs.TabLayout
import app.network.result.Result
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.launcher.editData
import com.valbeto.launcher.RunningApp
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.runUntilTicking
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
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import timber.log.Timber

/** The home pager as MainActivity opens it from the launcher, over the stand-in server */
@RunWith(RobolectricTestRunner::class)
class NewsFeedViewPagerHostFragmentTest {
    /**
     * The rule supplies the application and the server that every test reads; app is a getter, so
     * it always returns the rule's current application rather than one captured at construction.
     */
    @get:Rule
    val running = RunningApp()
    private val app get() = running.app

    /**
     * Runs after every test, including failed ones, so the test databases are always closed.
     */
    @After
    fun stop() = TestDatabases.close()

    /**
     * The TabLayout may still hold no category tabs when this returns, so callers wait on tabCount
     * before reading tabs.
     */
    private fun home(): Pair<MainActivity, TabLayout> {
        val activity = launchMainActivity().get()
        return activity to activity.findViewById(R.id.tabs)
    }

    @Test
    fun theHomeTabShowsTheServersCategoriesAndTheFirstTabsStories() {
        val (activity, tabs) = home()
        // Waits for more than one tab, so the categories loaded asynchronously are present before
        // their titles are read.
        runUntil { tabs.tabCount > 1 }
        // Each tab is expected to use a custom view; the !! fails the test if a tab has none.
        val titleViews = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.feed_text_title) }
        assertTrue(titleViews.map { it.text.toString() }.containsAll(listOf("देश", "महाराष्ट्र", "क्रीडा", "राशीभविष्य")))
        // Waits for the first tab's Parliament story to be bound, so layout has run before the tab
        // heights are checked.
        runUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> texts(list).any { "Parliament" in it } } == true }
        // A zero height would mean a title exists but takes no room on screen.
        assertTrue(titleViews.all { it.height > 0 })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Only attached children are searched; first throws if the story's row is not currently
        // laid out.
        val firstStory = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { "Parliament" in it } }
        // The order is the bookmark button's label, then the share button's label.
        assertEquals(listOf("Save", "Share"), listOf(R.id.btn_bookmark, R.id.btn_share).map { firstStory.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theBellShowsTheServersUnreadCountAndATapOpensTheNotificationCentre() {
        val (activity, _) = home()
        // Looked up on every call so polling sees the view once it exists; the ?. in the wait
        // covers the time before then.
        fun badge() = activity.findViewById<TextView>(R.id.new_activity_count)
        // four news notifications since the reader's last visit and one social one
        runUntil { badge()?.visibility == View.VISIBLE && badge().text.toString() == "5" }
        (badge().parent as View).performClick()
        // The peek waits without consuming the started intent; nextStartedActivity below then
        // takes it.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The exact link is compared, including the URL-encoded source parameter.
        assertEquals("dbapp://notification/notificationcenter/?source=Feed%20Section", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theRashiTabListsTheServersRashis() {
        val (activity, tabs) = home()
        runUntil { tabs.tabCount > 1 }
        // Selects the last tab, which this test takes to be the rashi tab.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        // The whole window is searched, so the selected page's view ids don't matter.
        runUntil { activity.window.decorView.let { texts(it).containsAll(listOf("मेष", "वृषभ")) } }
    }

    @Test
    fun theGridTabShowsTheNewestStoryOfEachSubCategory() {
        val (activity, tabs) = home()
        runUntil { tabs.tabCount > 1 }
        // The second-to-last tab is taken to be the grid tab.
        tabs.getTabAt(tabs.tabCount - 2)!!.select()
        runUntil { activity.window.decorView.let { texts(it).containsAll(listOf("वन्यजीव", "सण")) } }
    }

    @Test
    fun tappingAHomeStoryOpensItsArticleFromTheServer() {
        // The controller is kept so the link fired by the tap can be delivered back with
        // newIntent.
        val controller = launchMainActivity()
        val activity = controller.get()
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list()?.let { texts(it).any { "Parliament" in it } } == true }
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { row -> texts(row).any { "Parliament" in it } }
        row.performClick()

        // the tap's link comes back to the running activity, as Android hands it to a singleTask one
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Robolectric only records started activities, so the intent is passed to the running
        // activity as a new intent; without this step the article would never open.
        controller.newIntent(shadowOf(app).nextStartedActivity)
        // The detail fragment sits one level down, as a child of a top-level fragment;
        // singleOrNull yields null until exactly one exists.
        fun detail() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewsDetailFragment>().singleOrNull()
        // Loading or error states keep the loop going; it only ends on a Success value.
        runUntil { (detail()?.viewModel?.uiData?.value as? Result.Success) != null }
        val items = (detail()!!.viewModel.uiData.value as Result.Success).data.dataItems
        // single() also requires that exactly one header item is present.
        assertEquals("Parliament passes the rail safety bill", items.filterIsInstance<DataItem.MyHeader>().single().header.title)
    }

    @Test
    fun aStoryTheServerCountsAsSavedOpensFromTheFeedWithItsBookmarkChecked() {
        // a logged-in user saved the story on the server; the app keeps no counts of its own
        BookmarkDataComponent::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Logs in through the shared preference so the counts refresh and bookmark below run as a
        // user.
        val prefs = app.getCoreComponent().provideLoginSharedPreference()
        prefs.isLoggedInPref = true
        prefs.msisdn = "9876543297"
        val counts = TestDatabases.module().activitiesCountsDao()
        // Refreshes the counts for story 110101, then bookmarks it as a story with the current
        // time.
        runBlocking {
            SocialCountsUseCases(app).refreshUseCase(listOf(110101L))
            BookmarkUseCase(BookmarkDataComponent.getInstance(app), Dispatchers.IO)
                .invoke(BookmarkUseCase.Param(110101L, "story", true, System.currentTimeMillis()))
        }
        // The uid selects this user's state on the server.
        val uid = app.getCoreComponent().provideAuthUidProvider().getUid()
        // Waits until the server's bookmarks for the user are exactly that one story.
        runUntil { Bookmarks.storyIds(running.server.state.user(uid)!!) == listOf("110101") }
        // Clears the local counts, so a bookmark flag seen later can only come from the feed's own
        // fetch.
        runBlocking { counts.deleteAll() }

        // the home feed's fetch stores the server's counts of its stories, and the tapped story's article shows it saved
        val controller = launchMainActivity()
        val activity = controller.get()
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list()?.let { texts(it).any { "Parliament" in it } } == true }
        // The DAO call is suspending, so it is run blocking inside each poll.
        runUntil { runBlocking { counts.getByStoryId(110101) }?.bookmark == true }
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { row -> texts(row).any { "Parliament" in it } }
        row.performClick()
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        controller.newIntent(shadowOf(app).nextStartedActivity)
        // Returns null until the detail fragment, its view and its toolbar menu all exist.
        fun saved() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewsDetailFragment>().singleOrNull()?.view?.findViewById<MaterialToolbar>(R.id.toolbar)?.menu?.findItem(R.id.action_bookmark)
        runUntil { saved()?.isChecked == true }
        // Clears the login flag set at the start of this test.
        prefs.isLoggedInPref = false
    }

    /** The server's feed stories, each as the edit gives it back (the stand-in serves its data file as read once) */
    private fun editStories(edit: (String) -> List<String>) {
        // Each story's JSON text goes to edit; the zero, one or more strings it returns are parsed
        // back, so an edit can drop, keep or duplicate a story.
        running.server.editData("feed-stories.json") { stories -> stories.flatMap { edit(it.toString()) }.map(Json::parseToJsonElement) }
    }

    @Test
    fun aRowsCategoryAndPlayIconOpenTheCategoryAndTheVideoPreview() {
        // a National story of the first tab carries its category link and a video
        editStories { story ->
            listOf(if ("610102" !in story) story else story.replace("\"shareUri\"", "\"isShowLocalCatLink\":true,\"shareUri\"")
                .replaceFirst("{\"type\":\"image\",\"url\":\"http://127.0.0.1/img/story/110102.jpg\"}",
                    "{\"type\":\"video\",\"url\":\"http://127.0.0.1/video/110102.mp4\",\"thumbUrl\":\"http://127.0.0.1/img/story/110102.jpg\"}"))
        }
        // The edit above must come before launch, because the stories are served as they stand
        // when first read.
        val (activity, _) = home()
        // Returns the row showing the Monsoon session story, or null if it is not attached yet.
        fun row() = activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { "Monsoon session" in it } }
        }
        // While the row is missing, the list scrolls 300 px on each poll; because of `== Unit &&
        // false`, that branch is always false, so only the row's appearance ends the loop.
        runUntil { row() != null || activity.findViewById<RecyclerView>(R.id.recycler_view)?.scrollBy(0, 300) == Unit && false }

        row()!!.findViewById<View>(R.id.local_category_textview).performClick()
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val category = shadowOf(app).nextStartedActivity.dataString!!
        // The message argument puts the actual link in the failure text.
        assertTrue(category, category.startsWith("dbapp://newsfeed/category/1101/"))

        // The play icon is expected because the edit turned this story's image into a video.
        val play = row()!!.findViewById<View>(R.id.image_play_icon)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val preview = shadowOf(app).nextStartedActivity.dataString!!
        // The preview link must start with the video-detail scheme and name the edited video file.
        assertTrue(preview, preview.startsWith("dbapp://videodetail/") && "110102.mp4" in preview)
    }

    @Test
    fun aPageStartedHalfAnHourAfterItsLastVisitShowsTheNewerStoriesItsPrefetchBrings() {
        val controller = launchMainActivity()
        val activity = controller.get()
        // Titles come from the adapter's currentList, not the views, so items off screen count
        // too; items that are not stories drop out.
        fun titles() = (activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? NewsFeedAdapter)?.currentList.orEmpty()
            .mapNotNull { (it as? com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem)?.data?.header?.title }
        runUntil { "Parliament passes the rail safety bill" in titles() }

        // a newer story reaches the server while the app is in the background
        editStories { story ->
            if ("610101" !in story) listOf(story) else listOf(story.replace("610101", "610199").replace("110101", "110199")
                .replace("Parliament passes the rail safety bill", "Rail fares cut for students").replace("2026-12-18T19:07", "2026-12-18T21:07"), story)
        }
        // Moves the activity to the background before the visit time is changed.
        controller.pause().stop()
        // the page's last visit (the home page, category -1) goes back 31 minutes: the refresh reads the wall clock
        // (System.currentTimeMillis), which Robolectric leaves running
        runBlocking { TestDatabases.module().categoryLastVisitedTimeDao().upsertLastVisitTime(-1, System.currentTimeMillis() - 31 * 60_000L) }
        // Starting again checks the visit time, which is now 31 minutes old, so the refresh runs.
        controller.start()
        // The newer story must be first in the list.
        runUntil { titles().firstOrNull() == "Rail fares cut for students" }
        // Completes the lifecycle after the check.
        controller.resume()
    }

    @Test
    fun theStoriesShownAreSentAsImpressionsWhenTheAppStops() {
        val controller = launchMainActivity()
        val activity = controller.get()
        // Stories must be bound before the scroll in the shared check.
        runUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> texts(list).any { "Parliament" in it } } == true }
        // the header rows fill this small screen: the reader scrolls to the stories
        controller.assertShownRowsSentAsImpressions(activity.findViewById(R.id.recycler_view), "Top News")
    }
}

/**
 * The reader scrolls [list] and the tracker counts the rows where it settles; a row counts once it has been shown
 * for the app's minimum visible time (500 ms), read on the wall clock; the app stops: one impression event of
 * [source] holds every row shown
 */
internal fun ActivityController<MainActivity>.assertShownRowsSentAsImpressions(list: RecyclerView, source: String) {
    // Timber may log from other threads, so every read and write of this list locks on it.
    val logged = mutableListOf<String>()
    // Removes the other trees, so only this one collects messages.
    Timber.uprootAll()
    Timber.plant(object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Keeps only messages with the tracking tag.
            if (tag == "Tracking_Comscore") synchronized(logged) { logged += message }
        }
    })
    // Scrolls by one full list height so new rows settle on screen.
    list.smoothScrollBy(0, list.height)
    // Waits until scrolling has stopped and the list has moved more than 100 px.
    runUntilTicking { list.scrollState == RecyclerView.SCROLL_STATE_IDLE && list.computeVerticalScrollOffset() > 100 }
    // A row counts as shown when at least half its height is inside the list; e.g. a 200 px row
    // with top -50 and bottom 150 in a 1000 px list shows 150 px and counts.
    val shownIds = (0 until list.childCount).map { list.getChildAt(it) }.filter { minOf(it.bottom, list.height) - maxOf(it.top, 0) >= it.height / 2 }
        .mapNotNull { (it.getTag(com.valbeto.features.newsfeed.R.id.news_item_data) as? BaseStoryFeedItem)?.data?.storyId?.toString() }
    assertTrue(shownIds.isNotEmpty())
    val shown = System.currentTimeMillis()
    // Waits more than 600 ms on the wall clock, past the 500 ms minimum visible time.
    runUntil { System.currentTimeMillis() - shown > 600 }

    // Stopping the activity is what should send the impressions.
    pause().stop()
    fun impressions() = synchronized(logged) { logged.filter { it.startsWith("Impression Previews") && "Source=$source" in it } }
    runUntil { impressions().isNotEmpty() }
    // single() requires exactly one matching event.
    val event = impressions().single()
    // Each id is matched as a substring of the event text.
    assertTrue(event, shownIds.all { it in event })
    // Removes the tree so later tests don't collect messages into this list.
    Timber.uprootAll()
}
