/*
 * Drives the video feed repository's prefetch through AutoRefreshLiveMapper against a local
 * ApiServer and a test database. The repository is built from a persistent source, a remote source
 * and a transient holder. A manual prefetch keeps new items in the transient holder until
 * PrefetchVideoFeedCoroutine stores them. An automatic one writes them straight to the database.
 * Each test starts from an empty feed table and no selected cities or states.
 */
package app.prefetch

import android.os.Looper
import androidx.lifecycle.Observer
import androidx.paging.RefreshDataState
import androidx.paging.RefreshEventData
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.date.DateFormatter
import app.di.factories.VideoFeedDtoHolder
import app.di.factories.VideoFeedPersistentDataSource
import app.di.factories.VideoFeedSharedPref
import com.valbeto.DBApplication
import feed.boundary.VideoFeedApi
import feed.boundary.VideoFeedRemoteDataSource
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lanlatro.LanlaTroRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The feed's prefetch: new videos wait behind the "new videos" button until it is pressed, a refresh of known ones just stores them */
@RunWith(RobolectricTestRunner::class)
class VideoFeedPrefetchTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Shared test databases. They are closed in stop, so each test gets them fresh.
     */
    private val database = TestDatabases.module()
    private lateinit var repository: VideoFeedRepository

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        val source = VideoFeedPersistentDataSource(
            database.appCoreDatabase(), database.videoFeedDao2(), database.cityDataDao(),
            VideoFeedSharedPref(app), Dispatchers.Default, database.lanlaTroDao(),
        )
        repository = VideoFeedRepository(
            source, VideoFeedRemoteDataSource(app.getCoreComponent().provideRetrofit().create(VideoFeedApi::class.java)),
            VideoFeedDtoHolder(), LanlaTroRepository(database.lanlaTroDao()),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO), Dispatchers.IO, DateFormatter(Dispatchers.IO),
        )
        // Runs on the IO dispatcher because these DAO calls are suspending database writes.
        runBlocking(Dispatchers.IO) {
            database.videoFeedDao2().deleteAllFeedItems()
            // Cities another test selected would filter the feed
            database.cityDataDao().clearCitySelection()
            database.rajyaDataDao().clearSelection()
        }
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    /**
     * Observes the mapper's LiveData and keeps idling the main looper, sleeping 10 ms between
     * checks, until some event is no longer Loading. It then returns the last event. It fails with
     * the events seen so far if none arrives within 10 seconds.
     */
    private fun prefetch(autoRefresh: Boolean): RefreshEventData {
        val events = mutableListOf<RefreshEventData>()
        val live = AutoRefreshLiveMapper(repository).apply(autoRefresh)
        val observer = Observer<RefreshEventData> { events += it }
        live.observeForever(observer)
        val until = System.currentTimeMillis() + 10_000
        while (events.none { it.refreshDataState !is RefreshDataState.Loading }) {
            check(System.currentTimeMillis() < until) { "no prefetch result: $events" }
            // LiveData posts to the main looper, which Robolectric pauses, so events arrive only
            // when it is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        live.removeObserver(observer)
        // The last event is the result, because the loop stops at the first event that is not
        // Loading.
        return events.last()
    }

    /**
     * Counts stored feed items among ids 9001 to 9012, so items from other sources never change
     * the count.
     */
    private fun storedCount() = runBlocking(Dispatchers.IO) {
        database.videoFeedDao2().countMatchingFeedItems(ArrayList((9001L..9012L).toList()), arrayListOf())
    }

    @Test
    fun newVideosWaitForTheButtonAndKnownOnesAreStored() {
        // The first fetch holds the 5 new items: they are in the transient holder and none are in
        // the database.
        val pending = prefetch(autoRefresh = false)
        assertEquals(RefreshDataState.Pending, pending.refreshDataState)
        assertEquals(5, pending.numberOfItems)
        assertNotNull(repository.transientDataSource.videoFeed)
        assertEquals(0, storedCount())

        // The "new videos" button stores what was held
        val update = runBlocking(Dispatchers.IO) { PrefetchVideoFeedCoroutine(repository)() }
        assertTrue(update.isRefreshSuccessfully)
        assertEquals(5, update.numberOfItems)
        assertEquals(5, storedCount())
        assertNull(repository.transientDataSource.videoFeed)

        // The same videos again bring nothing new: stored at once, no button
        val known = prefetch(autoRefresh = false)
        assertEquals(RefreshDataState.NoUpdate, known.refreshDataState)
        assertNull(repository.transientDataSource.videoFeed)
    }

    @Test
    fun autoRefreshStoresAtOnceAndAFailedFetchIsAnError() {
        val loaded = prefetch(autoRefresh = true)
        assertEquals(RefreshDataState.Loaded, loaded.refreshDataState)
        assertEquals(5, storedCount())

        // With the server gone, the next automatic prefetch must surface an Error state rather
        // than stay Loading, or prefetch would time out.
        server.stop()
        assertTrue(prefetch(autoRefresh = true).refreshDataState is RefreshDataState.Error)
    }
}
