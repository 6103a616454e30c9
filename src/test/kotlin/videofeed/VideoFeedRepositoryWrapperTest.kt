/*
 * Runs VideoFeedRepositoryWrapper over a hand-built VideoFeedRepository, whose persistent source
 * sits on the test database and whose remote source uses the app's Retrofit aimed at the local
 * ApiServer. It collects the wrapper's pagedList flow in a scope on the main dispatcher. start()
 * clears the feed table, the viewed-story table and the city and state selections. stop() cancels
 * the scope before closing the server and the databases, so collection ends first. The test waits
 * for a first page of four, then loads around its last item and expects five more.
 */
package videofeed

import android.os.Looper
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.date.DateFormatter
import app.di.factories.VideoFeedDtoHolder
import app.di.factories.VideoFeedPersistentDataSource
import app.di.factories.VideoFeedSharedPref
import app.prefetch.VideoFeedRepository
import app.videofeed2.VideoFeedItem
import com.valbeto.DBApplication
import feed.boundary.VideoFeedApi
import feed.boundary.VideoFeedRemoteDataSource
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lanlatro.LanlaTroRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The video feed's listing shows the server's videos, and reaching the last one shown brings the next page */
@RunWith(RobolectricTestRunner::class)
class VideoFeedRepositoryWrapperTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * SupervisorJob keeps one failing child from cancelling the others. Main runs on Robolectric's
     * main looper, which awaitList idles so the collector can run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val database = TestDatabases.module()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        runBlocking(Dispatchers.IO) {
            database.videoFeedDao2().deleteAllFeedItems()
            // Videos another test marked viewed would rank behind the rest
            database.lanlaTroDao().deleteAllLanlaTro()
            // Cities another test selected would filter the feed
            database.cityDataDao().clearCitySelection()
            database.rajyaDataDao().clearSelection()
        }
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
        TestDatabases.close()
    }

    /**
     * Idles the main looper before each read, so the collector can store the newest list. Unlike a
     * silent timeout, this fails through check after 30 seconds and names the story ids currently
     * shown.
     */
    private fun awaitList(latest: () -> PagedList<VideoFeedItem>?, test: (PagedList<VideoFeedItem>) -> Boolean): PagedList<VideoFeedItem> {
        val until = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            latest()?.takeIf(test)?.let { return it }
            check(System.currentTimeMillis() < until) { "feed not shown: ${latest()?.snapshot()?.map { it.storyId }}" }
            Thread.sleep(10)
        }
    }

    @Test
    fun feedListsTheServersVideosAndSwipingToTheLastBringsTheNextPage() {
        val source = VideoFeedPersistentDataSource(
            database.appCoreDatabase(), database.videoFeedDao2(), database.cityDataDao(),
            VideoFeedSharedPref(app), Dispatchers.Default, database.lanlaTroDao(),
        )
        val repository = VideoFeedRepository(
            source, VideoFeedRemoteDataSource(app.getCoreComponent().provideRetrofit().create(VideoFeedApi::class.java)),
            VideoFeedDtoHolder(), LanlaTroRepository(database.lanlaTroDao()),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO), Dispatchers.IO, DateFormatter(Dispatchers.IO),
        )
        // The deep-linked story (9003) is left out of the list, as the screen shows it on its own
        val listing = VideoFeedRepositoryWrapper(repository)(scope, storyId = 9003L, pageSize = 5)
        var latest: PagedList<VideoFeedItem>? = null
        scope.launch { listing.pagedList.collect { latest = it } }

        // The first page's cursor is stored after its rows, and the end load reads it
        val first = awaitList({ latest }) { it.size == 4 && VideoFeedSharedPref(app).nextCursor != null }
        assertEquals(listOf(9001L, 9002L, 9004L, 9005L), first.snapshot().map { it.storyId })
        assertEquals("Video story 1", first[0]!!.videoSummary.caption)
        assertEquals("Sports", first[0]!!.category?.nameEn)

        // Loading around the last index reaches the end boundary, which fetches the next five
        // stories, 9006 to 9010, bringing the size from 4 to 9.
        first.loadAround(first.size - 1)
        val next = awaitList({ latest }) { it.size == 9 }
        assertEquals((9006L..9010L).toList(), next.snapshot().drop(4).map { it.storyId })
    }
}
