/*
 * Builds VideoDetailViewModel through VideoDetailViewModelFactory, with each dependency wrapped in
 * a Provider that returns one fixed instance. It runs over the test database and the app's
 * Retrofit, which is aimed at the local ApiServer. start() empties the video table, the
 * viewed-story table and the city and state selections, so rows left by other tests cannot reorder
 * or filter the list. stop() clears the ViewModelStore before the server and the databases close.
 * The single test deep-links into story 9002 and checks the pager's order and the state change a
 * page swipe emits.
 */
package videodetail

import androidx.lifecycle.ViewModelStore
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.date.DateFormatter
import app.di.service.SubscriptionTracker
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.share.ShareUtils
import app.ui.base.ScreenInfo
import app.video.events.VideoAnalytics
import app.videofeed2.ItemChanged
import app.videofeed2.VideoFeedItem
import app.videofeed2.VideoStateChangePayload
import app.videofeed3.VideoDetailLocalDataSource
import app.videofeed3.VideoDetailPreferences
import com.valbeto.DBApplication
import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData
import com.valbeto.libraries.actions.data.VideoSummary
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import features.videofeed.boundary.VideoDetailRemoteDataSource
import features.videofeed.boundary.VideoFeedApi
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lanlatro.LanlaTroRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.payment.SubscriptionGraph
import tracking.DayEventTracking
import ui.textscale.TextScaleState
import video.detail.usecase.IsScrollFtueShownUseCase
import video.detail.usecase.IsVideoDetailViewedUseCase
import video.detail.usecase.MarkScrollFtueUseCase
import video.detail.usecase.MarkVideoDetailViewedUseCase
import video.detail.usecase.ShuffleVideoDetailUseCase
import video.detail.usecase.VideoDetailRefreshUseCase
import video.detail.usecase.VideoDetailRepositoryHolder
import videodetail.repository.VideoDetailRepository
import videofeed.AdjacentPagesUseCase
import videofeed.PreloadPagesUseCase
import videofeed.VideoShareUseCase
import videofeed.player.await

/** The video detail's view model, made by its factory over the stand-in server: a story's pager lists its videos, and a swipe plays the next */
@RunWith(RobolectricTestRunner::class)
class VideoDetailViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Closed in stop() through TestDatabases.close(), so each test instance obtains the module
     * afresh when it is constructed.
     */
    private val database = TestDatabases.module()
    /**
     * Holding the view model here lets store.clear() in stop() clear it, which cancels its
     * viewModelScope before the databases close.
     */
    private val store = ViewModelStore()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        // Runs on Dispatchers.IO because Room rejects queries made on the main thread, and under
        // Robolectric the test thread is the main thread.
        runBlocking(Dispatchers.IO) {
            database.videoDetailDao().deleteAllVideoData()
            // Videos another test marked viewed would rank behind the rest, cities another test selected would filter them
            database.lanlaTroDao().deleteAllLanlaTro()
            database.cityDataDao().clearCitySelection()
            database.rajyaDataDao().clearSelection()
        }
    }

    @After
    fun stop() {
        store.clear()
        server.stop()
        TestDatabases.close()
    }

    private fun viewModel(deepLink: VideoDetailDeepLinkData): VideoDetailViewModel {
        val io = Dispatchers.IO
        val repository = VideoDetailRepository(
            VideoDetailLocalDataSource(database.appCoreDatabase(), database.videoDetailDao(), database.cityDataDao(),
                VideoDetailPreferences(app), Dispatchers.Default, database.lanlaTroDao()),
            VideoDetailRemoteDataSource(app.getCoreComponent().provideRetrofit().create(VideoFeedApi::class.java)),
            io, LanlaTroRepository(database.lanlaTroDao()), FtueLocalDataSource(FtueSharedPreferences(app), io), DateFormatter(io),
        )
        val screen = ScreenInfo("Video", "Video Detail", "News")
        // Each Provider hands back the same instance on every get(), so the factory's dependencies
        // are shared, not rebuilt on each call.
        fun <T> of(value: T) = Provider { value }
        val factory = VideoDetailViewModelFactory(
            of(app), of(VideoDetailRepositoryHolder(repository)), of(VideoDetailRefreshUseCase(repository, io)), of(deepLink),
            of(AdjacentPagesUseCase(io)), of(PreloadPagesUseCase(io)), of(IsScrollFtueShownUseCase(repository, io)),
            of(VideoShareUseCase(io, ShareUtils())), of(GetVideoSubscriptionPromptDataUseCase(SubscriptionGraph(app).commonRepository, io)),
            of(GetLoginStatusUseCase(LoginRepository(LoginLocalDataSource { app.getCoreComponent().getAnalytics() }), io)),
            of(VideoAnalytics(screen)), of(screen), of(DayEventTracking(app)), of(SubscriptionTracker(screen)),
            of(IsVideoDetailViewedUseCase(repository, io)), of(MarkVideoDetailViewedUseCase(repository, io)), of(TextScaleState()),
            of(MarkScrollFtueUseCase(repository, io)), of(ShuffleVideoDetailUseCase(repository, io)),
        )
        // The key only has to be unique within this store; it is put there so that store.clear()
        // reaches the model.
        return (factory.get() as VideoDetailViewModel).also { store.put("detail", it) }
    }

    @Test
    fun storysPagerListsItsVideosAndASwipePlaysTheNextOne() {
        val summary = VideoSummaryDeepLinkData(storyId = "9002", source = "Video", video = VideoSummary(url = "https://media.example.invalid/video/2.mp4"))
        val model = viewModel(VideoDetailDeepLinkData("Video", summary))
        // The story's category comes first (9005, 9008, 9011), then the newest of the others
        val pager: PagedList<VideoFeedItem> = await(model.pagedListLive) { it.size >= 4 }
        assertEquals(listOf(9005L, 9008L, 9011L, 9001L), pager.snapshot().take(4).map { it.storyId })

        // Selects position 2 with state 2. The last change emitted must mark that same position
        // with payload 2; earlier changes in the list may concern its neighbours.
        model.onPageChanged(2, 2)
        val changes = await(model.videoStateData) { it.isNotEmpty() }
        assertEquals(ItemChanged(2, VideoStateChangePayload(2)), changes.last())
    }
}
