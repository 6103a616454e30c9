/*
 * Checks EvtaNexFeedRepository, built from the EvtaNex DAO, the series API and the city data
 * source, against an ApiServer. getAllFeedItems returns a flow, and firstResult blocks until that
 * flow's first non-Loading result. Widget 71 yields two stories, and widget 79 yields an error.
 */
package app.feed.series

import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.network.result.Result
import app.series.SeriesApi
import app.series.SeriesRepository
import com.valbeto.DBApplication
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource
import evtaNex.EvtaNexRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The widget series grid's stories: fetched from the server by widget id, stored, and read back as feed models */
@RunWith(RobolectricTestRunner::class)
class EvtaNexFeedRepositoryTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var repository: EvtaNexFeedRepository

    @Before
    fun start() {
        server.startForApp()
        // onCreate runs after the server starts, so the core component's Retrofit exists when the
        // series API is created.
        app.onCreate()
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        repository = EvtaNexFeedRepository(
            EvtaNexRepository(database.evtaNexDao()),
            SeriesRepository(app.getCoreComponent().provideRetrofit().create(SeriesApi::class.java)),
            CityLocalDataSource(database.cityDataDao()),
        )
    }

    @After
    fun stop() = server.stop()

    private fun firstResult(widgetId: String) = runBlocking {
        repository.getAllFeedItems(widgetId).first { it !is Result.Loading }
    }

    @Test
    fun aSeriesWidgetsStoriesComeInTheWidgetsOrderAndAnUnknownWidgetFails() {
        // The cast is unchecked because the list's element type is erased at run time.
        @Suppress("UNCHECKED_CAST")
        val stories = (firstResult("71") as Result.Success<List<NewsFeedParsedDataModel>>).data
        // The ids come as 102 then 101, so the order follows the widget's list and not the ids.
        assertEquals(listOf(102L, 101L), stories.map { it.storyId })
        assertEquals("River bridge opens to traffic", stories[1].header.title)
        assertTrue(firstResult("79") is Result.Error)
    }
}
