/*
 * Joins the news-feed repository from real persistent, remote and transient sources and drives it
 * through NewsFeedUseCase. The test collects the resulting listing's paged list and network state
 * into a Page. Collectors run on a Main-dispatched scope, so waitUntil must keep idling
 * Robolectric's main looper for data to arrive. One test checks first-page content, order and
 * filtering, then the boundary load. The other checks mixing on the home feed and the error state
 * once the server is stopped.
 */
package com.valbeto.features.newsfeed.feed.repository

import android.os.Looper
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.date.DateFormatter
import app.date.DisplayDateFormatter
import app.network.result.NetworkState
import app.qualelia.SocialCountsUseCases
import com.valbeto.DBApplication
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedTransientDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource
import com.valbeto.features.newsfeed.feed.domain.NewsFeedUseCase
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.StoryFeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class NewsFeedRepositoryTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val databases = TestDatabases.module()
    /**
     * SupervisorJob keeps one failing collector from cancelling the other. Dispatchers.Main puts
     * both collectors on the main looper that waitUntil idles.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var useCase: NewsFeedUseCase

    /** The app starts with the stand-in server up; the feed's parts are joined as the category page's graph joins them */
    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        val core = app.getCoreComponent()
        val repository = NewsFeedRepository(
            NewsFeedPersistentDataSource(
                databases.newsFeedDao(), databases.appCoreDatabase(), databases.cursorInfoDao(),
                DisplayDateFormatter(Dispatchers.Default), FeedItemTypes.values(), databases.cityDataDao(),
                databases.activitiesCountsDao(), core.provideIApp(), core.provideSharedPreference(),
                databases.newsFeedReadStoryDao(), databases.subCategoryMetaDao(),
            ),
            NewsFeedRemoteDataSource(core.provideRetrofit().create(NewsFeedAPIService::class.java)),
            NewsFeedTransientDataSource(),
            Dispatchers.IO,
            SocialCountsUseCases(app),
            FeedCategoryLocalDataSource(databases.dradeLioDao(), databases.categoryLastVisitedTimeDao(), databases.rajyaCityOrderDao()),
            NewsFeedVelsaVexItemDataSource(databases.newsFeedMetaInfoDao(), core.provideSharedPreference(), databases.appCoreDatabase()),
            NewsReadLocalDataSource(databases.newsFeedReadStoryDao()),
            ModelMapperUtils(DateFormatter(Dispatchers.Default)),
        )
        // The use case wraps the repository, so each call in open builds a fresh listing for the
        // given category.
        useCase = NewsFeedUseCase(repository)
    }

    @After
    fun stop() {
        // Cancelling the scope first stops the collectors before the server and databases behind
        // them go away.
        scope.cancel()
        server.stop()
        TestDatabases.close()
    }

    /**
     * Polls the condition every 10 ms, idling the main looper each time, for up to 10 seconds. On
     * timeout it returns quietly, so the assertions after it report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Holds the latest values the two collectors received; both fields stay null until the first
     * emission.
     */
    private class Page {
        var list: PagedList<FeedItem>? = null
        var state: NetworkState? = null
        /**
         * Not-yet-loaded null rows are dropped. The cast throws if any non-story item is in the
         * list, which makes every row a story a precondition of the tests.
         */
        val titles get() = list.orEmpty().filterNotNull().map { (it as StoryFeedItem).data.header.title }
    }

    /**
     * Returns at once. The page fills in only as the main looper runs the two collectors launched
     * on scope.
     */
    private fun open(catId: Long): Page {
        val page = Page()
        val listing = useCase(10, CategoryInfoParcel(catId = catId, catEngName = "feed", source = "test", subSource = null), scope)
        scope.launch { listing.pagedList.collect { page.list = it } }
        scope.launch { listing.networkState.collect { page.state = it } }
        return page
    }

    @Test
    fun aCategoryPageShowsItsStoriesNewestFirstAndTheNextPageAtTheEnd() {
        val page = open(1101)
        // The wait only needs at least ten, so the exact count of 10 asserted next catches a first
        // load that brings more.
        waitUntil { page.titles.size >= 10 }
        assertEquals(10, page.titles.size)
        assertEquals("Parliament passes the rail safety bill", page.titles[0])
        // categoryId is a string, so it is compared with "1101" rather than the numeric id passed
        // to open.
        assertTrue(page.list!!.filterNotNull().all { (it as StoryFeedItem).data.categoryId == "1101" })

        // Reaching the last row asks the server for the page after its cursor.
        page.list!!.loadAround(9)
        waitUntil { page.titles.size >= 12 }
        assertEquals(12, page.titles.size)
        assertEquals("Postal savings rates unchanged", page.titles.last())
    }

    @Test
    fun theHomeFeedMixesTheCategoriesAndAFailedCallShowsTheError() {
        // HOME is the parcel's own constant for the home feed, passed where a category id would
        // go.
        val home = open(CategoryInfoParcel.HOME)
        waitUntil { home.titles.size >= 10 }
        // Ten home rows drawn from three distinct category ids show the feed mixing categories.
        assertEquals(3, home.list!!.filterNotNull().map { (it as StoryFeedItem).data.categoryId }.distinct().size)

        // The server is stopped only after the home feed has loaded. The sports listing opened
        // next gets an error state and no rows.
        server.stop()
        val sports = open(1103)
        waitUntil { sports.state is NetworkState.NetworkStateError }
        assertTrue(sports.state is NetworkState.NetworkStateError)
        assertEquals(0, sports.titles.size)
    }
}
