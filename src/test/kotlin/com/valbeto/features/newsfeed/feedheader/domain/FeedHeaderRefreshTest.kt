/*
 * Builds the feed header repository from the app's Retrofit and the test databases, then checks
 * its refresh against the server. The auto refresh handler, once started for the home source,
 * stores widgets and per-category banners. A direct refresh returns the widgets' interval, and a
 * failed one leaves the stored rows in place. Each test starts a server and runs the application's
 * onCreate first; the server is stopped and the databases are closed after each test.
 */
package com.valbeto.features.newsfeed.feedheader.domain

import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.network.result.Result
import app.widget.WidgetLocalDataSource
import com.valbeto.DBApplication
import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource
import com.valbeto.features.newsfeed.feedheader.data.FeedHeaderRepository
import com.valbeto.features.newsfeed.feedheader.data.local.FeedHeaderLocalDataSource
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderApiService
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderRemoteDataSource
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/**
 * Covers the header refresh from the use case down to the stored banner and widget rows.
 */
@RunWith(RobolectricTestRunner::class)
class FeedHeaderRefreshTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val databases = TestDatabases.module()
    /**
     * Set in start, before each test.
     */
    private lateinit var repository: FeedHeaderRepository

    /** The app starts with the stand-in server up; the header's parts are joined as NewsFeedModule joins them */
    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        val core = app.getCoreComponent()
        // The API uses the app's own Retrofit instance, so requests go wherever the app sends
        // them.
        val api = core.provideRetrofit().create(FeedHeaderApiService::class.java)
        repository = FeedHeaderRepository(
            FeedHeaderRemoteDataSource(api),
            FeedHeaderLocalDataSource(
                BannerLocalDataSource(databases.bannerDao(), databases.bannerStatusDao()),
                WidgetLocalDataSource(databases.widgetInfoDao(), core.provideIApp(), Dispatchers.IO),
                databases.buildAppCoreDatabase(),
            ),
        )
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    /**
     * first() takes only the first value the DAO's flow emits for the category.
     */
    private fun bannerIds(catId: Long) = runBlocking {
        databases.bannerDao().getBannersByCategory(catId).first().map { it.bannerEntity.id }
    }

    private fun widgetIds() = runBlocking {
        // Long.MAX_VALUE as the app version filters out no widget.
        databases.widgetInfoDao().getWidgetsForAppVersion(Long.MAX_VALUE).first().map { it.id }
    }

    @Test
    fun theHomeFeedStartsRefreshingItsBannersAndWidgetsAndStoresThem() = runBlocking {
        val handler = AutoFeedHeaderRefreshHandler(repository, app.getCoreComponent().providesRateLimiter(), Dispatchers.IO)
        val home = CategoryInfoParcel(source = "home", subSource = null)
        // The cast fails the test unless the use case succeeds for the home source.
        val refresh = FeedHeaderRefreshUseCase(handler)(home) as Result.Success

        // Starts refreshing, polls every 50 ms for up to 10 s until a widget is stored, then stops
        // refreshing so the work doesn't outlive the test.
        refresh.data.shouldRefresh(true)
        val end = System.currentTimeMillis() + 10_000
        while (widgetIds().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        refresh.data.shouldRefresh(false)

        assertEquals(listOf("w-results"), widgetIds())
        // The same banner is stored under category -1 and category 2, while category 3 gets a
        // different one.
        assertEquals(listOf("b-election"), bannerIds(-1))
        assertEquals(listOf("b-election"), bannerIds(2))
        assertEquals(listOf("b-sports"), bannerIds(3))
    }

    @Test
    fun aRefreshGivesTheWidgetsIntervalAndAFailedOneKeepsWhatIsStored() = runBlocking {
        // A successful refresh returns 300_000 ms, five minutes.
        assertEquals(300_000L, (repository.refresh(-1) as Result.Success).data)

        // Stopping the server makes the next refresh fail.
        server.stop()
        assertTrue(repository.refresh(-1) is Result.Error)
        // After the error, the rows stored by the first refresh are still there.
        assertEquals(listOf("w-results"), widgetIds())
        assertEquals(listOf("b-election"), bannerIds(2))
    }
}
