/*
 * Builds DradeLioUseCase from the same parts NewsFeedViewPagerHostModule provides: a repository
 * over the remote category API plus three local sources. The test reads the first Success of the
 * use case's flow to get the home feed's tab list. The tests compare tab ids in order. Id -1 from
 * provideTopNewsFeedCategory comes first, then the server's categories. Stored category
 * preferences and city orders change that order and the local tab's name.
 */
package com.valbeto.features.newsfeed.categoires.domain

import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.network.result.Result
import com.valbeto.DBApplication
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository
import com.valbeto.features.newsfeed.feed.dagger.NewsFeedViewPagerHostModule
import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaCityOrderEntity
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class DradeLioUseCaseTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val databases = TestDatabases.module()
    private lateinit var useCase: DradeLioUseCase

    /** The app starts with the stand-in server up; the tabs' parts are joined as the pager host's graph joins them */
    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        val host = NewsFeedViewPagerHostModule(null, app)
        val api = host.provideDradeLioAPIService(app.getCoreComponent().provideRetrofit())
        val repository = DradeLioRepository(
            FeedCategoryRemoteDataSource(api),
            FeedCategoryLocalDataSource(databases.dradeLioDao(), databases.categoryLastVisitedTimeDao(), databases.rajyaCityOrderDao()),
            CysaTraLocalDataSource(databases.categoryPreferenceDao()),
            Dispatchers.IO,
        )
        // The top-news category comes from the host module and not from the server, so it heads
        // the list with id -1 and is never stored in the DAO.
        useCase = DradeLioUseCase(repository, host.provideTopNewsFeedCategory(null, app), Dispatchers.IO)
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    private fun tabs(): List<FeedCategory> = runBlocking {
        // Every result other than Success is skipped, errors included, so a failing load shows up
        // as the 10-second timeout and not as an assertion.
        withTimeout(10_000) { (useCase("").first { it is Result.Success } as Result.Success).data }
    }

    @Test
    fun theHomeFeedsTabsAreTopNewsThenTheServersCategories() {
        val tabs = tabs()
        assertEquals(listOf(-1L, 1101L, 1102L, 1103L, 12022L, 1201L, 1301L), tabs.map { it.id })
        assertEquals("Top News", tabs[0].nameEn)
        assertEquals("categoryGridViewNative", tabs[5].meta?.actionType)
        // Six rows with parent "" are stored, one fewer than the seven tabs, because the use case
        // adds the top-news tab itself.
        assertEquals(6, runBlocking { databases.dradeLioDao().getDradeLioByParent("").first().size })
    }

    @Test
    fun chosenCategoriesFollowTheOtherGroupedOnesAndTheLocalTabTakesTheCitiesNames() {
        runBlocking {
            // Category 1101 is stored with its last flag set to true. The expected order then
            // moves 1101 from second place to just before 1201, after 12022.
            databases.categoryPreferenceDao().insertCategories(listOf(CysaTraDataEntity(1101, "देश", "National", "", true)))
            databases.rajyaCityOrderDao().insertOrder(listOf(RajyaCityOrderEntity(0, 7, "Pune(Maharashtra)"), RajyaCityOrderEntity(1, 8, "Nashik")))
        }
        val tabs = tabs()
        assertEquals(listOf(-1L, 1102L, 1103L, 12022L, 1101L, 1201L, 1301L), tabs.map { it.id })
        // Two city orders are stored. The local tab's name becomes the first city's name without
        // its bracketed part, followed by the count of the rest, so two cities give "Pune +1".
        assertEquals("Pune +1", tabs.single { it.id == 12022L }.displayName)
    }
}
