/*
 * Opens NewsDetailFragment through LocationScreens with a detail deep link, and waits for its view
 * model's uiData to settle on Success or Error before each check. The tests go from the data items
 * through the RecyclerView's holders, then to the toolbar's share and bookmark actions and to
 * feedback answers written back through the view model. They also cover the metered nudge and the
 * member path, the tracking logs, the next-article row, and retry after an error. Several tests
 * change the server's data or user state partway through, and stop() stops the server and closes
 * TestDatabases.
 */
package com.valbeto.features.newsfeed.detail.ui

import androidx.test.core.app.ApplicationProvider
import app.bookmark.domain.BookmarkDataComponent
import app.database.TestDatabases
import com.valbeto.launcher.editData
import com.valbeto.launcher.texts
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runFollowingLinks
import com.valbeto.launcher.shownFragment
import kotlinx.coroutines.runBlocking
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.detail.DetailBinding
import feedback.ui.FeedbackWidgetViewHolder
import android.widget.Button
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeDialogFragment
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import server.Bookmarks
import app.network.result.Result
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.ui.render.BulletListViewHolder
import app.ui.render.HtmlViewHolder
import app.ui.render.ImageViewHolder
import app.ui.render.InstagramViewHolder
import app.ui.render.PieChartUiComponentViewHolder
import app.ui.render.TableViewHolder
import app.ui.render.OrderedListViewHolder
import app.ui.render.ParagraphViewHolder
import app.ui.render.QuoteViewHolder
import app.ui.render.TwitterViewHolder
import app.ui.render.VideoViewHolder
import app.ui.render.YoutubeViewHolder
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import timber.log.Timber

/** The article screen, opened by its deep link through the app's nav graph, against the stand-in server */
@RunWith(RobolectricTestRunner::class)
class NewsDetailFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        // LocationScreens.device() and app.onCreate() both run after the server is up and before
        // any test opens a screen.
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    /**
     * Asserts that the link lands on newsDetailFragment before it casts, then waits, because
     * uiData starts in a state that is not final. It returns both screens and fragment, so a test
     * can open the same story again and get a second fragment.
     */
    private fun open(storyId: Long): Pair<LocationScreens, NewsDetailFragment> {
        val screens = LocationScreens("dbapp://newsfeed/detail/$storyId?source=Feed")
        assertEquals(R.id.newsDetailFragment, screens.nav.currentDestination?.id)
        val fragment = screens.current() as NewsDetailFragment
        screens.waitUntil { fragment.viewModel.uiData.value.let { it is Result.Success || it is Result.Error } }
        return screens to fragment
    }

    @Test
    fun aStoryShowsItsHeaderAndBodyComponents() {
        val (screens, fragment) = open(101)
        val items = (fragment.viewModel.uiData.value as Result.Success).data.dataItems
        val header = items.filterIsInstance<DataItem.MyHeader>().single()
        assertEquals("River bridge opens to traffic", header.header.title)
        assertEquals(12, items.filterIsInstance<DataItem.MyUiComponent>().size)

        // the list draws each row with the holder of its kind, the header first with the slug before the title
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.news_detail_recycler_view)
        // The adapter may lag behind uiData, so the test waits for the item count before it reads
        // any positions.
        screens.waitUntil { list.adapter?.itemCount == items.size }
        // Each position is scrolled to and awaited in turn, because a RecyclerView only holds
        // holders for the rows it has laid out.
        val rows = items.indices.map { position ->
            list.scrollToPosition(position)
            screens.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!
        }
        val title = (rows[0] as NewsDetailViewHolder).itemView.findViewById<TextView>(R.id.text_title)
        assertEquals("Infrastructure: River bridge opens to traffic", title.text.toString())
        val bodyRows = rows.filterIndexed { position, _ -> items[position] is DataItem.MyUiComponent }.map { it::class }
        assertEquals(listOf(ParagraphViewHolder::class, OrderedListViewHolder::class, BulletListViewHolder::class,
            QuoteViewHolder::class, TableViewHolder::class, PieChartUiComponentViewHolder::class, ImageViewHolder::class, VideoViewHolder::class,
            HtmlViewHolder::class, TwitterViewHolder::class, InstagramViewHolder::class, YoutubeViewHolder::class), bodyRows)
        // The first body row's itemView is itself the TextView.
        val paragraph = rows[items.indexOfFirst { it is DataItem.MyUiComponent }].itemView as TextView
        assertEquals("The bridge opened on Monday after three years of work.", paragraph.text.toString())
        // the table shows its cells, the chart its slices
        val table = rows.single { it is TableViewHolder<*, *> }.itemView
        // Cells fill in after binding, so texts(table) is polled until all four appear. The chart
        // is checked once, by the entry count of its data set.
        screens.waitUntil { texts(table).containsAll(listOf("Span", "Length", "Main", "420 m")) }
        assertEquals(2, rows.filterIsInstance<PieChartUiComponentViewHolder<*, *>>().single().chart.data.dataSet.entries.size)
    }

    @Test
    fun sharingAStoryOpensTheShareSheetWithItsHeadlineLinkAndWatermarkedImage() {
        val (screens, fragment) = open(101)
        fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        // Sharing starts its activity through the application, so the chooser is read from
        // shadowOf(app) here. The bookmark test reads its login intent from the activity instead.
        screens.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("River bridge opens to traffic") && text.contains("https://news.example/story/101"))
        // The image type and a non-null EXTRA_STREAM show that an image is attached along with the
        // text.
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION")
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
    }

    /**
     * Returns null while uiData is not Success or holds no single FeedbackDataComponent, which
     * lets waitUntil poll it.
     */
    private fun NewsDetailFragment.feedback() = (viewModel.uiData.value as? Result.Success)?.data?.dataItems
        ?.filterIsInstance<DataItem.FeedbackDataComponent>()?.singleOrNull()?.feedbackWidget

    @Test
    fun theFeedbackQuestionsTakeYesAndNoAndTheAnswersAreKept() {
        // the first story opened loads the questionnaire, which the next one asks
        val (first, _) = open(101)
        val questions = TestDatabases.module().questionnaireDao()
        // The wait reads the stored textArticle questions on the test thread through runBlocking.
        // Only then does a second open of 101 build a fragment that can include them.
        first.waitUntil { runBlocking { questions.getQuestionsByType("textArticle") }.orEmpty().isNotEmpty() }
        val (screens, fragment) = open(101)
        screens.waitUntil { fragment.feedback() != null }

        // The card is built by hand and added to the activity's content view, so its clicks reach
        // onFeedbackUpdate. The second callback does nothing.
        val card = FeedbackWidgetViewHolder(DetailBinding.inflate(LayoutInflater.from(screens.activity), null, false),
            FeedbackWidgetViewHolder.FeedbackWidgetViewBindingParams({ fragment.viewModel.onFeedbackUpdate(it) }, {}))
        screens.activity.findViewById<ViewGroup>(android.R.id.content).addView(card.itemView)
        val rows = card.itemView.findViewById<RecyclerView>(R.id.recycler_view)
        fun answer(row: Int, id: Int) {
            // Each tap first rebinds the card to the current feedback widget, so the second answer
            // builds on the first.
            card.bind(fragment.feedback()!!)
            screens.waitUntil { rows.findViewHolderForAdapterPosition(row) != null }
            rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).performClick()
        }
        // Tapping subtitle_view on row 0 records 1 and tapping title_view on row 1 records 0, as
        // the waits that follow check.
        answer(0, R.id.subtitle_view)
        screens.waitUntil { fragment.feedback()!!.questions[0].value == 1 }
        answer(1, R.id.title_view)
        screens.waitUntil { fragment.feedback()!!.questions.map { it.value } == listOf(1, 0) }
        assertTrue(fragment.feedback()!!.questions.all { it.isDisabled })

        // opening the next story keeps the answers, which the story shows when it opens again
        screens.nav.navigate(Uri.parse("dbapp://newsfeed/detail/102?source=Feed"))
        // The wait for a feedbackDao row for story 101 comes after navigating away, and it passes
        // once the answers have been stored.
        screens.waitUntil { runBlocking { TestDatabases.module().feedbackDao().getFeedback(101) } != null }
        val (again, reopened) = open(101)
        again.waitUntil { reopened.feedback()?.questions?.map { it.value } == listOf(1, 0) }
    }

    @Test
    fun savingAStoryAsksForALoginFirstThenIsStoredAndSent() {
        // the bookmark delegate is made once a process; each test is a new process
        BookmarkDataComponent::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val (screens, fragment) = open(101)
        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        val save = toolbar.menu.findItem(R.id.action_bookmark)

        toolbar.menu.performIdentifierAction(R.id.action_bookmark, 0)
        screens.waitUntil { shadowOf(screens.activity).peekNextStartedActivity() != null }
        // While logged out, the bookmark starts a login intent and leaves the item unchecked.
        assertTrue(shadowOf(screens.activity).nextStartedActivity.dataString!!.startsWith("dbapp://login/"))
        assertEquals(false, save.isChecked)

        // logged in, the reloaded story reads its marks; a tap within half a second of the last is the same request
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        // refreshNewsDetail reloads the story now that the login preference is true. The
        // activitiesCountsDao row for 101 shows that the reload has finished.
        fragment.viewModel.refreshNewsDetail()
        screens.waitUntil { runBlocking { TestDatabases.module().activitiesCountsDao().getByStoryId(101) } != null }
        // Waits out the half-second window so that this tap is taken as a new request.
        Thread.sleep(500)
        toolbar.menu.performIdentifierAction(R.id.action_bookmark, 0)
        screens.waitUntil { save.isChecked }
        val uid = app.getCoreComponent().provideAuthUidProvider().getUid()
        // The server's bookmark store for this uid must end up holding only story 101.
        screens.waitUntil { Bookmarks.storyIds(server.state.user(uid)!!) == listOf("101") }
    }

    @Test
    fun aMeteredStoryNudgesTowardsMembershipOnceAndAMemberReadsItWithout() {
        // opened in the app, the story's meter nudge shows over it
        val main = launchMainActivity().openLink("dbapp://newsfeed/detail/104?source=Feed")
        // runFollowingLinks keeps the app running until the nudge's view exists. The detail screen
        // must sit directly below it on the back stack.
        main.runFollowingLinks { main.get().shownFragment<PaywallNudgeDialogFragment>()?.view != null }
        assertEquals(R.id.newsDetailFragment, main.get().navController.previousBackStackEntry?.destination?.id)
        val view = main.get().shownFragment<PaywallNudgeDialogFragment>()!!.requireView()
        assertEquals("You have 2 free stories left this month", view.findViewById<TextView>(R.id.text_view_header).text.toString())
        view.findViewById<Button>(R.id.btn_buy_membership).performClick()
        // The membership button starts an activity through the application. Its data URI carries
        // the offer path and the story id as contentId.
        val offer = Uri.parse(shadowOf(app).nextStartedActivity.dataString)
        assertEquals("/controller/offer", offer.path)
        assertEquals("104", offer.getQueryParameter("contentId"))

        // a member's story comes without the meter's prompt
        val uid = app.getCoreComponent().provideAuthUidProvider().getUid()
        // Setting the user's subscription to ACTIVE on the server changes what story 104 returns.
        // The member's detail has no prompt and starts no activity.
        server.state.user(uid)!!.store["subscription"] = JsonObject(mapOf("subscriptionStatus" to JsonPrimitive("ACTIVE")))
        val (member, fragment) = open(104)
        assertNull((fragment.viewModel.uiData.value as Result.Success).data.prompt)
        assertNull(shadowOf(member.activity).peekNextStartedActivity())
    }

    @Test
    fun aLockedStorysOpeningSetsTheReadersLastArticleViewed() {
        // Adds story 105 as a copy of 104 whose prompt has viewType BLOCKER, so the test opens a
        // locked story.
        server.editData("stories.json") { stories ->
            val metered = stories.single { it.jsonObject["storyId"] == JsonPrimitive(104) }.jsonObject
            val prompt = JsonObject(metered["prompt"]!!.jsonObject + ("viewType" to JsonPrimitive("BLOCKER")))
            stories + JsonObject(metered + ("storyId" to JsonPrimitive(105)) + ("prompt" to prompt))
        }
        // A thread-safe list is used because Timber calls the tree on whichever thread logs.
        val profiles = java.util.concurrent.CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (tag == "Tracking_CleverTap") profiles += message }
        }
        Timber.plant(tree)
        val (_, fragment) = open(105)
        fragment.viewModel.onArticleShown()
        // The tree is uprooted right after onArticleShown, so later logs do not reach the list.
        // The check looks for a profile message carrying Last Article Viewed.
        Timber.uproot(tree)
        assertTrue(profiles.toString(), profiles.any { it.startsWith("profile {Last Article Viewed=") })
    }

    @Test
    fun theNextArticleOfTheCategoryLoadsBelowAndOpensItsStory() {
        val (screens, fragment) = open(101)
        fun next() = (fragment.viewModel.uiData.value as Result.Success).data.dataItems.filterIsInstance<DataItem.FeedDataComponent>()
        screens.waitUntil { next().isNotEmpty() }
        // The next-article items are read from uiData as FeedDataComponent entries. Exactly one is
        // expected: story 104.
        assertEquals(listOf(104L), next().map { it.feed.storyId })

        fragment.viewModel.handleNewsFeedClicked(next()[0].feed)
        screens.waitUntil { shadowOf(screens.activity).peekNextStartedActivity() != null }
        // The click starts an activity with a deep link, and the test passes that link to the nav
        // controller itself to reach the next story.
        screens.nav.navigate(shadowOf(screens.activity).nextStartedActivity.data!!)
        // The wait compares by identity, so it passes only when a new NewsDetailFragment with a
        // view has replaced the first.
        screens.waitUntil { (screens.current() as? NewsDetailFragment)?.let { it !== fragment && it.view != null } == true }
        val story = screens.current() as NewsDetailFragment
        screens.waitUntil { story.viewModel.uiData.value is Result.Success }
        val header = (story.viewModel.uiData.value as Result.Success).data.dataItems.filterIsInstance<DataItem.MyHeader>().single()
        assertEquals("Budget session opens on Monday", header.header.title)
    }

    @Test
    fun anUnknownStoryShowsTheErrorWithARetryThatLoadsItOnceTheServerHasIt() {
        // Story 9876543 is not among the server's stories. uiData settles on Error, and the list
        // shows an error row at position 0 with a retry button.
        val (screens, fragment) = open(9876543)
        assertTrue(fragment.viewModel.uiData.value is Result.Error)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.news_detail_recycler_view)
        screens.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val retry = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.retry_button)
        assertTrue(retry.isShown)

        // the server gets the story (the stand-in serves its data file as read once), and the retry loads it
        server.editData("stories.json") { stories -> stories + JsonObject(stories[0].jsonObject + ("storyId" to JsonPrimitive(9876543))) }
        // Retry reuses the same fragment and view model, so uiData moves from Error to Success in
        // place.
        retry.performClick()
        screens.waitUntil { fragment.viewModel.uiData.value is Result.Success }
        val items = (fragment.viewModel.uiData.value as Result.Success).data.dataItems
        assertEquals("River bridge opens to traffic", items.filterIsInstance<DataItem.MyHeader>().single().header.title)
        // the error row goes with it
        screens.waitUntil { list.adapter?.itemCount == (fragment.viewModel.uiData.value as Result.Success).data.dataItems.size }
    }
}
