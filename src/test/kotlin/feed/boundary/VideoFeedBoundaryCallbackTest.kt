/*
 * Pages the video feed from a local API server into a test database through the feed boundary
 * callback and checks which rows land there. start() builds the persistent source, the remote
 * source, the repository and the callback, and routes the request helper's reports into
 * lastReport. It also clears the feed, viewed and selection tables. The tests cover paging by
 * cursor to the end, a failed page that leaves the cursor for a retry, filtering by a selected
 * city, and viewed videos being ranked last while the viewed store is trimmed. Every later page
 * request resets lastReport and then waits in awaitRequests until the helper has nothing running.
 */
package feed.boundary

import android.os.Looper
import androidx.paging.PagingRequestHelper
import androidx.paging.addListener
import androidx.room.paging.LimitOffsetDataSource
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import app.date.DateFormatter
import app.di.factories.VideoFeedDtoHolder
import app.di.factories.VideoFeedPersistentDataSource
import app.di.factories.VideoFeedSharedPref
import app.prefetch.FeedBoundaryCallbackCoroutine
import app.prefetch.VideoFeedRepository
import app.videofeed2.VideoFeedItem
import com.valbeto.DBApplication
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import lanlatro.LanlaTroRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.util.concurrent.atomic.AtomicReference

/** The video feed pages from the stand-in server into the app's database through the boundary callback */
@RunWith(RobolectricTestRunner::class)
class VideoFeedBoundaryCallbackTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val database = TestDatabases.module()
    /**
     * Kept so the tests can read the shared preferences that hold the next cursor and the end
     * flag.
     */
    private lateinit var source: VideoFeedPersistentDataSource
    private lateinit var repository: VideoFeedRepository
    private lateinit var callback: VideoFeedBoundaryCallback
    private val lastReport = AtomicReference<PagingRequestHelper.StatusReport?>()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        source = VideoFeedPersistentDataSource(
            database.appCoreDatabase(), database.videoFeedDao2(), database.cityDataDao(),
            VideoFeedSharedPref(app), Dispatchers.Default, database.lanlaTroDao(),
        )
        val remote = VideoFeedRemoteDataSource(app.getCoreComponent().provideRetrofit().create(VideoFeedApi::class.java))
        repository = VideoFeedRepository(
            source, remote, VideoFeedDtoHolder(), LanlaTroRepository(database.lanlaTroDao()),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO), Dispatchers.IO, DateFormatter(Dispatchers.IO),
        )
        callback = VideoFeedBoundaryCallback(remote, source, FeedBoundaryCallbackCoroutine(repository), scope, Dispatchers.IO)
        // lastReport starts as null, so the first wait needs one report to arrive; loadEnd()
        // resets it before each later request.
        callback.requestHelper.addListener { lastReport.set(it) }
        runBlocking(Dispatchers.IO) {
            database.videoFeedDao2().deleteAllFeedItems()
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
     * Unlike await() in the video detail test, this does not reset lastReport. A caller must reset
     * it first, or a finished report from the previous request ends the wait at once.
     */
    private fun awaitRequests() {
        val until = System.currentTimeMillis() + 10_000
        while (lastReport.get().let { it == null || it.hasRunning() }) {
            check(System.currentTimeMillis() < until) { "requests still running" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun storedFeed(): List<VideoFeedItemEntity> = runBlocking(Dispatchers.IO) {
        (database.videoFeedDao2().getFeedItemsExcludingStory(-1).create() as LimitOffsetDataSource<VideoFeedItemEntity>).loadRange(0, 50)
    }

    /**
     * Only the story id, media id, template type and publish time come from the row; the rest are
     * nulls and a minimal summary.
     */
    private fun itemOf(entity: VideoFeedItemEntity) = VideoFeedItem(
        entity.storyId, entity.mediaId, entity.templateType, null, null, null, VideoSummary(url = "u"),
        null, entity.publishTime, null, null, null,
    )

    /**
     * Asks for the page after the last stored row and waits until the request has finished.
     */
    private fun loadEnd() {
        lastReport.set(null)
        callback.onItemAtEndLoaded(itemOf(storedFeed().last()))
        awaitRequests()
    }

    @Test
    fun feedLoadsItsFirstPageThenPagesByCursorToTheEnd() {
        callback.onZeroItemsLoaded()
        awaitRequests()
        // The first page holds five stories, and the cursor "5" is saved for the next request.
        assertEquals((9001L..9005L).toList(), storedFeed().map { it.storyId })
        val prefs = source.videoFeedSharedPref
        assertEquals("5", prefs.nextCursor)

        loadEnd()
        // The second page brings the total to 10 rows and moves the cursor to "10".
        assertEquals(10, storedFeed().size)
        assertEquals("10", prefs.nextCursor)
        loadEnd()
        // Compared as a set because the order after the third page is not checked; that page adds
        // two rows, giving 12 in all.
        assertEquals((9001L..9012L).toSet(), storedFeed().map { it.storyId }.toSet())
        // A null cursor together with the end flag is how the end of the feed is recorded.
        assertNull(prefs.nextCursor)
        assertTrue(prefs.isEndReached)
        // At the end no further page is asked for and nothing fails
        loadEnd()
        assertEquals(12, storedFeed().size)
        assertFalse(lastReport.get()!!.hasError())
    }

    @Test
    fun failedPageIsReportedAndKeepsTheCursorForARetry() {
        callback.onZeroItemsLoaded()
        awaitRequests()
        // Stopping the server makes the next page request fail.
        server.stop()
        loadEnd()
        assertTrue(lastReport.get()!!.hasError())
        // The first page's five rows and the cursor "5" survive, and the end flag stays false, so
        // a later call can ask for the same page again.
        assertEquals(5, storedFeed().size)
        assertEquals("5", source.videoFeedSharedPref.nextCursor)
        assertFalse(source.videoFeedSharedPref.isEndReached)
    }

    @Test
    fun aSelectedCityKeepsItsVideosAndThoseOfNoCity() {
        runBlocking(Dispatchers.IO) {
            // City 102 is stored so that the feed is filtered to it.
            database.cityDataDao().insertCityList(listOf(CityDataEntity(102L, "Pune", "Pune", 1, true, true, null, null)))
        }
        callback.onZeroItemsLoaded()
        awaitRequests()
        // 102's videos (9001, 9007, 9010) and the ones with no city (9004, 9008, 9012)
        assertEquals(listOf(9001L, 9004L, 9007L, 9008L, 9010L), storedFeed().map { it.storyId })
        // Clears the selection so the city filter does not carry over into other tests that share
        // the database.
        runBlocking(Dispatchers.IO) { database.cityDataDao().clearCitySelection() }
    }

    @Test
    fun viewedVideosRankBehindUnviewedOnesAndTheViewedStoreIsTrimmed() {
        val viewed = LanlaTroRepository(database.lanlaTroDao())
        // Marks 9002 as viewed before the first page loads.
        runBlocking(Dispatchers.IO) { viewed.insertViewed(9002L, true, null) }
        callback.onZeroItemsLoaded()
        awaitRequests()
        val feed = storedFeed()
        // The viewed story gets rank 2 and sorts last, while every other story has rank 1.
        assertEquals(9002L, feed.last().storyId)
        assertEquals(2, feed.last().rank)
        assertTrue(feed.dropLast(1).all { it.rank == 1 })

        val stored = runBlocking(Dispatchers.IO) {
            for (storyId in 1L..101L) viewed.insertViewed(storyId, true, null)
            viewed.getViewedVideoMap()
        }
        // 102 videos were viewed: at the insert that found more than 100 rows, the oldest went first
        assertTrue(stored.size <= 62)
        // 9002 was the oldest insert, so it is trimmed away; 101, the last one inserted, is kept.
        assertFalse(stored.containsKey(9002L))
        assertTrue(stored.containsKey(101L))
    }
}
