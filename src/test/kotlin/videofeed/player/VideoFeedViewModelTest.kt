package videofeed.player

import android.os.Looper
import java.time.Duration
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStore
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.date.DateFormatter
import app.di.factories.VideoFeedDtoHolder
import app.di.factories.VideoFeedPersistentDataSource
import app.di.factories.VideoFeedSharedPref
import app.di.service.SubscriptionTracker
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.prefetch.VideoFeedRepository
import app.share.ShareUtils
import app.ui.base.ScreenInfo
import app.video.events.VideoFeedTracker
import app.videofeed2.ItemChanged
import app.videofeed2.VideoFeedItem
import app.videofeed2.VideoStateChangePayload
import app.deeplink6.Openable
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import org.junit.Assert.assertTrue
import com.valbeto.DBApplication
import com.valbeto.launcher.runUntil
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import feed.boundary.VideoFeedApi
import feed.boundary.VideoFeedRemoteDataSource
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import lanlatro.LanlaTroRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph
import tracking.DayEventTracking
import ui.textscale.TextScaleState
import videofeed.AdjacentPagesUseCase
import videofeed.MarkLanlaTroUseCase
import videofeed.MarkVideoFeedScrollFtueUseCase
import videofeed.PreloadPagesUseCase
import videofeed.ReadScrollFtueFlagUseCase
import videofeed.ReadVideoFeedFlagUseCase
import videofeed.ShuffleVideoFeedUseCase
import videofeed.VideoAutoRefreshEnableUseCase
import videofeed.VideoFeedAutoRefreshUseCase
import videofeed.VideoFeedRefreshConfig
import videofeed.VideoFeedRepositoryWrapper
import videofeed.VideoLastTimeUpdateUseCase
import videofeed.VideoShareUseCase

/** The video feed's view model, made by its factory over the stand-in server: the feed lists, and a swipe plays the next video */
@RunWith(RobolectricTestRunner::class)
class VideoFeedViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val database = TestDatabases.module()
    private val store = ViewModelStore()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        runBlocking(Dispatchers.IO) {
            database.videoFeedDao2().deleteAllFeedItems()
            // Videos another test marked viewed would rank behind the rest, cities another test selected would filter the feed
            database.lanlaTroDao().deleteAllLanlaTro()
            database.cityDataDao().clearCitySelection()
            database.rajyaDataDao().clearSelection()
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

    private fun viewModel(): VideoFeedViewModel {
        val io = Dispatchers.IO
        val repository = VideoFeedRepository(
            VideoFeedPersistentDataSource(database.appCoreDatabase(), database.videoFeedDao2(), database.cityDataDao(),
                VideoFeedSharedPref(app), Dispatchers.Default, database.lanlaTroDao()),
            VideoFeedRemoteDataSource(app.getCoreComponent().provideRetrofit().create(VideoFeedApi::class.java)),
            VideoFeedDtoHolder(), LanlaTroRepository(database.lanlaTroDao()),
            FtueLocalDataSource(FtueSharedPreferences(app), io), io, DateFormatter(io),
        )
        val screen = ScreenInfo("Video", "Video", "Home")
        val config = VideoFeedRefreshConfig()
        fun <T> of(value: T) = Provider { value }
        val factory = VideoFeedFactory(
            of(VideoFeedRepositoryWrapper(repository)), of(config), of(VideoFeedDeepLinkData("Video")),
            of(VideoFeedAutoRefreshUseCase(repository, VideoAutoRefreshEnableUseCase(config, repository, Dispatchers.Default))),
            of(VideoLastTimeUpdateUseCase(repository, io)), of(PreloadPagesUseCase(io)), of(AdjacentPagesUseCase(io)),
            of(ReadVideoFeedFlagUseCase(repository, io)), of(VideoShareUseCase(io, ShareUtils())),
            of(GetVideoSubscriptionPromptDataUseCase(SubscriptionGraph(app).commonRepository, io)),
            of(GetLoginStatusUseCase(LoginRepository(LoginLocalDataSource { app.getCoreComponent().getAnalytics() }), io)),
            of(VideoFeedTracker(screen)), of(screen), of(DayEventTracking(app)), of(SubscriptionTracker(screen)),
            of(MarkLanlaTroUseCase(repository, io)), of(ShuffleVideoFeedUseCase(repository, io)), of(TextScaleState()),
            of(ReadScrollFtueFlagUseCase(repository, io)), of(MarkVideoFeedScrollFtueUseCase(repository, io)),
        )
        return (factory.get() as VideoFeedViewModel).also { store.put("feed", it) }
    }

    @Test
    fun feedListsTheServersVideosAndASwipePlaysTheNextOne() {
        val model = viewModel()
        val feed: PagedList<VideoFeedItem> = await(model.pagedListLive) { it.size == 5 }
        assertEquals((9001L..9005L).toList(), feed.snapshot().map { it.storyId })

        // Swiped to the second video (state 2: selected): it plays, its neighbours are readied and
        // held, the pages beyond them are let go
        model.onPageChanged(1, 2)
        val changes = await(model.videoStateData) { it.isNotEmpty() }
        assertEquals(ItemChanged(1, VideoStateChangePayload(2)), changes.last())
        assertEquals(listOf(-1, 3), changes.filter { it.payload == VideoStateChangePayload(4) }.map { it.position })
        assertEquals(listOf(0, 2), changes.filter { it.payload == VideoStateChangePayload(3) }.map { it.position })
    }

    /**
     * The stand-in's meter gives three free videos a month: the first two play on and are stored
     * as viewed, the third comes with the meter's nudge, the fourth is blocked and is not stored.
     */
    @Test
    fun theMeterNudgesAtTheLastFreeVideoAndBlocksTheNext() {
        val model = viewModel()
        val feed = await(model.pagedListLive) { it.size == 5 }
        fun viewed() = runBlocking(Dispatchers.IO) { database.lanlaTroDao().getAllLanlaTro().map { it.storyId }.toSet() }
        fun watch(position: Int) {
            model.checkForVideoSubscription(position, feed[position]!!, continuePlayVideo = true)
            val until = System.currentTimeMillis() + 20_000
            while (feed[position]!!.storyId !in viewed() && model.blockerStateAlias.value == null) {
                check(System.currentTimeMillis() < until) { "meter not asked" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        var nudge: Openable? = null
        model.subscriptionPromptStateAlias.observeForever { event -> event.getContentIfNotHandled()?.let { nudge = it } }
        watch(0)
        watch(1)
        assertEquals(null, nudge)
        watch(2)
        await(model.subscriptionPromptStateAlias) { nudge != null }
        assertTrue(nudge.toString(), (nudge as Openable.DeepLinkOpenable).deepLink.contains("contentId=9003"))
        assertEquals(setOf(9001L, 9002L, 9003L), viewed())

        watch(3)
        val (position, blocker) = model.blockerStateAlias.value!!.peekContent()
        assertEquals(3, position)
        assertEquals("BLOCKER", blocker.prompt?.viewType)
        assertEquals(setOf(9001L, 9002L, 9003L), viewed())
    }

    /**
     * With auto refresh on, a feed last fetched ahead more than the first refresh delay ago is
     * fetched again; videos the stored feed lacks wait, and the "new videos" button shows.
     */
    @Test
    fun newVideosFetchedAheadShowTheUpdateButton() {
        VideoFeedSharedPref(app).apply {
            lastVisitTime = System.currentTimeMillis() - 60_000
            lastPrefetchVideoFeedDbUpdateTime = System.currentTimeMillis() - VideoFeedRefreshConfig().firstRefreshDelayMillis - 60_000
        }
        val model = viewModel()
        model.viewModelScope.launch { model.setAutoRefresh(true) }
        await(model.screenStateAlias) { it.showUpdateButton }
        // Nothing is stored until the update is taken
        assertEquals(0, runBlocking(Dispatchers.IO) { database.videoFeedDao2().countMatchingFeedItems(arrayListOf(9001L), arrayListOf()) })
    }

    /**
     * A feed kept open past the refresh interval refreshes itself on a later pass: the videos
     * fetched then are stored at once, not only held behind the button.
     */
    @Test
    fun aFeedKeptOpenPastTheRefreshIntervalRefreshesItself() {
        val config = VideoFeedRefreshConfig()
        val model = viewModel()
        VideoFeedSharedPref(app).apply {
            lastVisitTime = System.currentTimeMillis() - 60_000
            lastPrefetchVideoFeedDbUpdateTime = System.currentTimeMillis() - config.refreshIntervalMillis + 1_000
        }
        model.viewModelScope.launch { model.setAutoRefresh(true) }
        await(model.screenStateAlias) { it.showUpdateButton }
        // Once the interval has passed, the second wait's end fetches with the screen's refresh
        Thread.sleep(1_100)
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(config.firstRefreshDelayMillis)) }
        runUntil { runBlocking(Dispatchers.IO) { database.videoFeedDao2().countMatchingFeedItems(arrayListOf(9001L), arrayListOf()) } > 0 }
    }
}

/** The live data's first value that passes [test], the main looper idled meanwhile (the video tests share it) */
internal fun <T> await(live: LiveData<T>, test: (T) -> Boolean): T {
    var latest: T? = null
    live.observeForever { latest = it }
    val until = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        latest?.takeIf(test)?.let { return it }
        check(System.currentTimeMillis() < until) { "not shown: $latest" }
        Thread.sleep(10)
    }
}
