/*
 * Drives ExploreViewModel built from working sources: a Room DAO, the Retrofit explore API pointed
 * at ApiServer, and one fixed extra entity. The data LiveData first shows the categories,
 * queryList narrows them by name, and handleItemClicked posts an Openable through clickEventLive.
 * The use cases run on Dispatchers.IO and their results reach the LiveData through the main
 * looper. The waitUntil helper therefore idles that looper while it polls.
 */
package app.listeners

import analytics.EventLogger
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.Openable
import app.explore.ExploreDataFlowUseCase
import app.explore.ExploreDeepLinkUseCase
import app.explore.SearchExploreDataUseCase
import app.explore.local.ExploreLocalDataSource
import app.explore.repository.ExploreSources
import app.network.result.Result
import app.ui.base.ScreenInfo
import com.valbeto.DBApplication
import com.valbeto.features.explore.data.repository.ExploreData
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity
import explore.api.ExploreApi
import explore.api.ExploreRepository
import kotlinx.coroutines.Dispatchers
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** Explore: every category from the server, searched by name, and a tap turning into the category's deep link */
@RunWith(RobolectricTestRunner::class)
class ExploreViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        // A fixed ANDROID_ID is written before app.onCreate, so the app's setup sees this device
        // id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server.startForApp()
        // Runs after startForApp, so the Retrofit taken from getCoreComponent is created while the
        // server is already running.
        app.onCreate()
    }

    @After
    fun stop() = server.stop()

    private fun viewModel(): ExploreViewModel {
        // Combines the explore DAO, the remote repository and a fixed Epaper entity with id -101.
        val sources = ExploreSources(
            ExploreLocalDataSource(DatabaseModule(AppContextModule(app), MigrationHolder(1)).exploreDataDao()),
            ExploreRepository(app.getCoreComponent().getRetrofit().create(ExploreApi::class.java)),
            ExploreDataEntity(-101L, "Epaper", "ई-पेपर", null),
        )
        // Each use case gets Dispatchers.IO, so emissions are produced off the main thread.
        return ExploreViewModel(
            ExploreDataFlowUseCase(sources, Dispatchers.IO),
            SearchExploreDataUseCase(sources, Dispatchers.IO),
            ExploreDeepLinkUseCase(Dispatchers.IO),
            EventLogger(ScreenInfo("Home", "Discover Section", null)),
        )
    }

    /**
     * Polls every 10 ms for up to 30 seconds, idling the main looper each time. On timeout it
     * returns without failing, so the assertion after it reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Gives null for Loading or Error results, so the wait conditions treat those as not done yet.
     */
    private fun names(result: Result<List<ExploreData>>?) = (result as? Result.Success)?.data?.map { it.nameEn }

    @Test
    fun theCategoriesAreListedSearchedAndATapOpensItsDeepLink() {
        val viewModel = viewModel()
        var shown: Result<List<ExploreData>>? = null
        viewModel.data.observeForever { shown = it }
        // Waits for a Success that includes Sports; emissions before it may be Loading or Error.
        waitUntil { names(shown)?.contains("Sports") == true }
        assertTrue(names(shown)!!.containsAll(listOf("National", "Sports", "Jobs")))

        // The query "Spo" must narrow the list to exactly Sports.
        viewModel.queryList("Spo")
        waitUntil { names(shown) == listOf("Sports") }
        assertEquals(listOf("Sports"), names(shown))

        var opened: Openable? = null
        viewModel.clickEventLive.observeForever { opened = it.peekContent() }
        // single() also fails the test unless the filtered list holds exactly one item.
        viewModel.handleItemClicked((shown as Result.Success).data.single())
        waitUntil { opened != null }
        val link = (opened as Openable.DeepLinkOpenable).deepLink
        // The link doubles as the assertion message, so a failure prints the whole deep link.
        assertTrue(link, link.contains("1103"))
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyState() {
        val viewModel = viewModel()
        var shown: Result<List<ExploreData>>? = null
        viewModel.data.observeForever { shown = it }
        waitUntil { names(shown)?.isNotEmpty() == true }

        // No category name matches this query.
        viewModel.queryList("Zzyzx")
        // The empty flag is posted to the main thread as the empty result is shown
        waitUntil { names(shown)?.isEmpty() == true && viewModel.loading.value == true }
        assertEquals(emptyList<String>(), names(shown))
        // With an empty search result, loading is left at true.
        assertEquals(true, viewModel.loading.value)
    }
}
