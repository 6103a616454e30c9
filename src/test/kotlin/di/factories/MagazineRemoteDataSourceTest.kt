package di.factories

import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.epaper.imagerequest.EpaperRepository
import app.epaper.imagerequest.MagazineEditionRemoteFetch
import app.network.result.Result
import com.valbeto.DBApplication
import epaper.api.EpaperEditionApi
import epaper.api.EpaperEditionService
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import network.datasources.asSuspended
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.SubscriptionCommonLocalDataSource

/** The magazine list and a magazine's pages through the app's Retrofit against the stand-in server */
@RunWith(RobolectricTestRunner::class)
class MagazineRemoteDataSourceTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theMagazinesListHoldsTheMagazinesAndOneOpensOnItsPages() = runBlocking {
        val core = app.getCoreComponent()
        val remote = MagazineRemoteDataSource(core.provideRetrofit().create(MagazineApiService::class.java))
        val magazines = remote.magazineApiService.fetchEditionList("2026-12-18").list
        assertEquals(listOf("Health Monthly", "Travel Weekly"), magazines.map { it.name })
        assertEquals("Food, sleep and exercise", magazines[0].desc)
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val repository = EpaperRepository(
            EpaperEditionService(core.provideRetrofit().create(EpaperEditionApi::class.java)),
            SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(), core.getIntroPrefs()),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO),
        )
        val pages = (MagazineEditionRemoteFetch(repository, magazines[0].epaperCode, "2026-12-18", true).asSuspended() as Result.Success).data.list
        assertEquals(listOf("${server.baseUrl}images/story-amber.png", "${server.baseUrl}images/story-green.png"), pages.map { it.imgHigh })
    }
}
