/*
 * Drives the video detail boundary callback against a local API server and a test database, then
 * reads the stored rows back through the DAO's paged query. start() wires a local data source, a
 * Retrofit remote source and a repository. It also empties the video, viewed and selection tables
 * so rows left by earlier tests cannot change the result. Each request goes through await(), which
 * clears the last status report, fires the callback and idles the main looper until the paging
 * request helper reports nothing running. The STORY test follows a first page, an end-of-list page
 * and a delete, and the WIDGET test expects an unknown id to fail.
 */
package features.videofeed.boundary

import android.os.Looper
import androidx.paging.PagingRequestHelper
import androidx.paging.addListener
import androidx.room.paging.LimitOffsetDataSource
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.date.DateFormatter
import app.videofeed.DeleteVideoDetailUseCase
import app.videofeed2.VideoFeedItem
import app.videofeed3.VideoDetailLocalDataSource
import app.videofeed3.VideoDetailPreferences
import com.valbeto.DBApplication
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import lanlatro.LanlaTroRepository
import launchsource.LaunchSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import videodetail.repository.VideoDetailRepository
import java.util.concurrent.atomic.AtomicReference

/** The video detail pager of a story: its videos come from the server and are stored under it, until the stored details are cleared */
@RunWith(RobolectricTestRunner::class)
class VideoDetailBoundaryCallbackTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Callback work runs in this scope on IO, and cancelling it in stop() ends any request still
     * in flight.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val database = TestDatabases.module()
    /**
     * The request helper's listener writes here from whatever thread it reports on, hence the
     * atomic reference; null means no report has arrived since the last reset.
     */
    private val lastReport = AtomicReference<PagingRequestHelper.StatusReport?>()
    private lateinit var repository: VideoDetailRepository

    @Before
    fun start() {
        // The server is started before onCreate, which builds the core component whose Retrofit
        // the remote source is created from.
        server.startForApp()
        app.onCreate()
        val local = VideoDetailLocalDataSource(
            database.appCoreDatabase(), database.videoDetailDao(), database.cityDataDao(),
            VideoDetailPreferences(app), Dispatchers.Default, database.lanlaTroDao(),
        )
        val remote = VideoDetailRemoteDataSource(app.getCoreComponent().provideRetrofit().create(VideoFeedApi::class.java))
        repository = VideoDetailRepository(
            local, remote, Dispatchers.IO, LanlaTroRepository(database.lanlaTroDao()),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO), DateFormatter(Dispatchers.IO),
        )
        runBlocking(Dispatchers.IO) {
            database.videoDetailDao().deleteAllVideoData()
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
     * The insert lambda stores results under videoId, so the pager for that base story reads them
     * back; orEmpty turns a null insert result into an empty one.
     */
    private fun callbackFor(videoId: Long, loadType: LaunchSource) = VideoDetailBoundaryCallback(
        videoId, loadType, repository.remoteDataSource, repository.localDataSource,
        { repository.insertResultIntoDb(it, videoId).orEmpty() }, scope, Dispatchers.IO,
    ).also { it.requestHelper.addListener { report -> lastReport.set(report) } }

    /**
     * Resetting first keeps a report from an earlier request from ending the wait. The loop then
     * waits for a first report and for hasRunning() to clear, idling the main looper so posted
     * callbacks run, and fails after 10 seconds.
     */
    private fun await(request: () -> Unit) {
        lastReport.set(null)
        request()
        val until = System.currentTimeMillis() + 10_000
        while (lastReport.get().let { it == null || it.hasRunning() }) {
            check(System.currentTimeMillis() < until) { "requests still running" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun pager(baseStoryId: Long): List<VideoDetailItemEntity> = runBlocking(Dispatchers.IO) {
        (database.videoDetailDao().getVideoDetailsPaged(0, baseStoryId).create() as LimitOffsetDataSource<VideoDetailItemEntity>).loadRange(0, 50)
    }

    @Test
    fun storysPagerHoldsItsCategorysVideosFirstAndPagesOnUntilCleared() {
        val callback = callbackFor(9002L, LaunchSource.STORY)
        await { callback.onZeroItemsLoaded() }
        // 9002's category comes first (9005, 9008, 9011), then the newest of the others
        assertEquals(listOf(9005L, 9008L, 9011L, 9001L), pager(9002L).map { it.storyId })

        val last = pager(9002L).last()
        // Only the last row's story and media ids are taken from storage; the other fields are
        // nulls and a minimal summary.
        await { callback.onItemAtEndLoaded(VideoFeedItem(last.storyId, last.mediaId, null, null, null, null, VideoSummary(url = "u"), null, null, null, null, null)) }
        // The end-of-list page is appended after the first page's four rows, hence drop(4).
        assertEquals(listOf(9003L, 9004L, 9006L, 9007L, 9009L), pager(9002L).drop(4).map { it.storyId })

        // The delete use case is invoked with Unit and must succeed, after which nothing is stored
        // under base story 9002.
        val result = runBlocking { DeleteVideoDetailUseCase(repository, Dispatchers.IO)(Unit) }
        assertTrue(result.toString(), result is app.network.result.Result.Success)
        assertTrue(pager(9002L).isEmpty())
    }

    @Test
    fun unknownVideoIsAFailedLoad() {
        // No reference to this callback is kept; the outcome is read from the report that await()
        // waited for.
        await { callbackFor(1L, LaunchSource.WIDGET).onZeroItemsLoaded() }
        assertTrue(lastReport.get()!!.hasError())
        // The failed load stores nothing under id 1.
        assertTrue(pager(1L).isEmpty())
    }
}
