/*
 * Drives the bookmarks list over a running test API server and the test databases. Stories are
 * bookmarked through BookmarkUseCase, then read back either by a category -3 refresh through
 * FeedRefreshResource or through BookmarkViewModel's paged list. start() fixes the device id,
 * starts the server, reruns the application's onCreate and clears the cached
 * BookmarkDataComponent. stop() stops the server and drops the shared database instances. Each
 * test sets the login preferences and refreshes social counts for its story ids before bookmarking
 * them, so those steps run first.
 */
package app.bookmark.repository

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.bookmark.data.KeyValueStore
import app.bookmark.domain.BookmarkDataComponent
import app.bookmark.domain.BookmarkUseCase
import app.bookmark.usecase.BookmarkFeedUseCase
import app.database.TestDatabases
import app.date.DisplayDateFormatter
import app.di.provider2.BookmarkFeedMapper
import app.login3.LoginLocalDataSource
import app.network.result.Result
import app.qualelia.SocialCountsUseCases
import bookmark.data.BookmarkFeedPersistentDataSource
import bookmark.feed.data.BookmarkFeedApi
import bookmark.feed.data.BookmarkFeedRemoteSource
import com.valbeto.DBApplication
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import android.os.Looper
import app.bookmark.status.UpdateBookmarkReadStatusUseCase
import app.deeplink6.Openable
import app.premium.ObservePremiumActiveUseCase
import app.share.ShareTextKt
import app.ui.base.ScreenInfo
import bookmark.ui.BookmarkViewModel
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase
import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.StoryFeedItem
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import subscription.payment.SubscriptionGraph

/** The bookmarks list's refresh (category -3) over what the article screen's bookmark use case saved */
@RunWith(RobolectricTestRunner::class)
class BookmarkFeedRefreshTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        // Writes a fixed ANDROID_ID into the secure settings before the application's setup runs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        server.startForApp()
        // Runs the application's setup again for this test, after the server has been started.
        app.onCreate()
        // Clears BookmarkDataComponent's static INSTANCE field by reflection, so an instance kept
        // from an earlier test or from onCreate is not handed out again.
        BookmarkDataComponent::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        server.stop()
        // Closes and nulls the shared database instances, so the next test's module() opens them
        // afresh instead of reading this test's rows.
        TestDatabases.close()
    }

    /**
     * Builds a new repository on each call, but its DAOs come from TestDatabases.module(), whose
     * database instances stay shared until stop() closes them, so two calls in one test see the
     * same rows.
     */
    private fun repository(): BookmarkFeedRepository {
        val core = app.getCoreComponent()
        val database = TestDatabases.module()
        return BookmarkFeedRepository(
            BookmarkFeedPersistentDataSource(
                database.bookmarkDao(), database.buildTransientDatabase(), database.cursorInfoDao(),
                DisplayDateFormatter(Dispatchers.IO), FeedItemTypes.values(), database.keyValueDao(),
            ),
            BookmarkFeedRemoteSource(core.getRetrofit().create(BookmarkFeedApi::class.java)),
            LoginLocalDataSource(Lazy { core.provideLoginSharedPreference() }),
            BookmarkFeedMapper,
            KeyValueStore(database.keyValueDao()),
            Dispatchers.IO,
        )
    }

    /**
     * Marks or unmarks one story of type "story" stamped with the current time, blocking until the
     * use case returns.
     */
    private fun bookmark(storyId: Long, marked: Boolean) = runBlocking {
        BookmarkUseCase(BookmarkDataComponent.getInstance(app), Dispatchers.IO)
            .invoke(BookmarkUseCase.Param(storyId, "story", marked, System.currentTimeMillis()))
    }

    /**
     * Takes the first non-Loading result of a category -3 refresh and returns its story ids in the
     * order given; any result other than Success fails the test with a ClassCastException.
     */
    private fun refresh(): List<Long?> = runBlocking {
        val result = FeedRefreshResource(repository(), -3L).asFlow().first { it !is Result.Loading }
        (result as Result.Success).data.map { it.storyId }
    }

    @Test
    fun savedStoriesShowInTheListAndARemovedOneLeavesIt() {
        val prefs = app.getCoreComponent().provideLoginSharedPreference()
        prefs.isLoggedInPref = true
        prefs.msisdn = "9876543210"
        runBlocking { SocialCountsUseCases(app).refreshUseCase(listOf(110101L, 110102L)) }
        bookmark(110101, true)
        bookmark(110102, true)

        // The list is expected newest first: 110102 was saved after 110101, so it reads 110102,
        // 110101.
        assertEquals(listOf(110102L, 110101L), refresh())

        // Unmarking 110102 must take it off the next refresh while 110101 stays.
        bookmark(110102, false)
        assertEquals(listOf(110101L), refresh())
    }

    @Test
    fun theListPagesTheServersSavedStoriesAndOpensOne() {
        val prefs = app.getCoreComponent().provideLoginSharedPreference()
        prefs.isLoggedInPref = true
        prefs.msisdn = "9876543211"
        runBlocking { SocialCountsUseCases(app).refreshUseCase(listOf(110201L)) }
        bookmark(110201, true)
        val screen = ScreenInfo("Profile", "Bookmark", null)
        val database = TestDatabases.module()
        // Builds the view model from real use cases; its feed use case gets a fresh repository()
        // over the same databases, and the read-status use case keeps its counts in the key-value
        // DAO.
        val viewModel = BookmarkViewModel(
            BookmarkFeedUseCase(repository()),
            OpenNewsDetailUseCase(NewsPreviewRepository(NewsPreviewLocalDataSource()), Dispatchers.Default),
            BookmarkUseCase(BookmarkDataComponent.getInstance(app), Dispatchers.IO),
            CategoryDeepLinkUseCase(Dispatchers.Default, screen),
            NewsShareUseCase(ShareTextKt()),
            BookmarkTelemetry(screen),
            UpdateBookmarkReadStatusUseCase(BookmarkCountRepository(BookmarkCountRepository.LocalDataSource(
                BookmarkCountRepository.StringKeyValueStore(database.keyValueDao()))), Dispatchers.IO),
            MediaPreviewDeepLinkUseCase(Dispatchers.Default),
            ObservePremiumActiveUseCase(SubscriptionGraph(app).commonRepository, Dispatchers.IO),
        )
        // The empty table asks the server for the first page, and the list shows what it stored
        viewModel.pagedList.observeForever {}
        // One ten-second deadline covers both wait loops below, so the second loop only gets the
        // time the first left over.
        val end = System.currentTimeMillis() + 10000
        // Idles the main looper and sleeps 10 ms per pass until the paged list has items or the
        // deadline passes; on timeout it falls through and the lines after it fail.
        while (viewModel.pagedList.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // single() requires exactly one item, the story stored for 110201, and it must be a
        // StoryFeedItem.
        val story = (viewModel.pagedList.value!!.single() as StoryFeedItem).data
        assertEquals(110201L, story.storyId)

        val opened = mutableListOf<Openable>()
        // Collects every Openable the view model sends out.
        viewModel.messageEvents.observeForever { opened += it.peekContent() }
        // Clicking position 0 should make the view model send an Openable for that story.
        viewModel.handleNewsClicked(0, story, screen, null)
        while (opened.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Only the Openable's string form is checked: it must contain the id 110201, and the same
        // string serves as the failure message.
        assertTrue(opened.single().toString(), opened.single().toString().contains("110201"))
    }
}
