/*
 * Drives VideoSummaryViewModel under Robolectric against an ApiServer and the test databases, with
 * every dependency built by hand. start() brings up the server and the application, empties the
 * table of viewed story ids and stores an inactive subscription. The test then feeds four story
 * ids, one at a time, through checkForVideoSubscription and reads the model's nudge events and
 * blocker value. stop() clears the ViewModelStore before it stops the server and closes the
 * databases.
 */
package videosummary

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.date.DateFormatter
import app.deeplink6.Openable
import app.di.factories.VideoFeedDtoHolder
import app.di.factories.VideoFeedPersistentDataSource
import app.di.factories.VideoFeedSharedPref
import app.di.service.SubscriptionTracker
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.prefetch.VideoFeedRepository
import app.ui.base.ScreenInfo
import app.videofeed2.VideoFeedItem
import com.valbeto.DBApplication
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import feed.boundary.VideoFeedApi
import feed.boundary.VideoFeedRemoteDataSource
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lanlatro.LanlaTroRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph
import ui.textscale.TextScaleState
import videofeed.MarkLanlaTroUseCase

/** The single-video summary's meter over the stand-in server: free videos play and are stored as viewed, the last comes with the nudge, the next is blocked */
@RunWith(RobolectricTestRunner::class)
class VideoSummaryViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val database = TestDatabases.module()
    /**
     * Holding the model here lets stop() clear it, which runs its onCleared and cancels its
     * viewModelScope work before the server and databases go away.
     */
    private val store = ViewModelStore()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        runBlocking(Dispatchers.IO) {
            // Emptying the viewed ids means the exact set asserted at the end holds only the ids
            // this test stores.
            database.lanlaTroDao().deleteAllLanlaTro()
            // A membership another test stored would skip the meter
            SubscriptionGraph(app).localDataSource.subscriptionStatusDao
                .clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("INACTIVE", "NEW", autopay = false))
        }
    }

    @After
    fun stop() {
        store.clear()
        server.stop()
        TestDatabases.close()
    }

    @Test
    fun theLastFreeVideoNudgesAndTheNextIsBlocked() {
        val io = Dispatchers.IO
        val repository = VideoFeedRepository(
            VideoFeedPersistentDataSource(database.appCoreDatabase(), database.videoFeedDao2(), database.cityDataDao(),
                VideoFeedSharedPref(app), Dispatchers.Default, database.lanlaTroDao()),
            VideoFeedRemoteDataSource(app.getCoreComponent().provideRetrofit().create(VideoFeedApi::class.java)),
            VideoFeedDtoHolder(), LanlaTroRepository(database.lanlaTroDao()),
            FtueLocalDataSource(FtueSharedPreferences(app), io), io, DateFormatter(io),
        )
        val model = VideoSummaryViewModel(
            GetVideoSubscriptionPromptDataUseCase(SubscriptionGraph(app).commonRepository, io),
            GetLoginStatusUseCase(LoginRepository(LoginLocalDataSource { app.getCoreComponent().getAnalytics() }), io),
            SubscriptionTracker(ScreenInfo("Video", "Video Summary", "News")), MarkLanlaTroUseCase(repository, io), TextScaleState(),
        ).also { store.put("summary", it) }
        var nudge: Openable? = null
        // observeForever needs no lifecycle owner; a null from getContentIfNotHandled leaves nudge
        // unchanged, so nudge keeps the last event delivered.
        model.nudge.observeForever { event -> event.getContentIfNotHandled()?.let { nudge = it } }
        fun viewed() = runBlocking(io) { database.lanlaTroDao().getAllLanlaTro().map { it.storyId }.toSet() }
        fun watch(storyId: Long) {
            // Only the story id and the video summary are filled in; every other field of the item
            // is null.
            val item = VideoFeedItem(storyId, null, null, null, null, null,
                VideoSummary(url = "https://media.example.invalid/video/$storyId.mp4", thumbUrl = "https://media.example.invalid/thumb/$storyId.jpg"),
                null, null, null, null, null)
            model.checkForVideoSubscription(0, item, markVideoView = true)
            val until = System.currentTimeMillis() + 20_000
            // Polls until the id is stored as viewed or a blocker is set, idling the main looper
            // on each pass so main-thread posts run; for 7004 the id is never stored, so only the
            // blocker ends the loop, and 20 seconds without either fails the test.
            while (storyId !in viewed() && model.blocker.value == null) {
                check(System.currentTimeMillis() < until) { "meter not asked" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        watch(7001)
        watch(7002)
        assertEquals(null, nudge)
        watch(7003)
        // The loop stops as soon as 7003 is stored, so one more idle lets a nudge posted after
        // that reach the observer.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nudge.toString(), (nudge as Openable.DeepLinkOpenable).deepLink.contains("contentId=7003"))

        watch(7004)
        // peekContent reads the blocker event without marking it handled; the prompt is the second
        // part of its pair.
        assertEquals("BLOCKER", model.blocker.value!!.peekContent()!!.second.prompt?.viewType)
        // 7004 is absent, so the blocked video was not stored as viewed.
        assertEquals(setOf(7001L, 7002L, 7003L), viewed())
    }
}
