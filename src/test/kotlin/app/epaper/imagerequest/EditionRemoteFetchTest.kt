/*
 * Exercises EpaperRepository through the e-paper use cases and EditionRemoteFetch against an
 * ApiServer. Before each test, start brings the server up, runs onCreate and builds a fresh
 * database module, so the core component's Retrofit exists before the repository is made from it.
 * Each use case is invoked with a request and returns a flow. The tests skip Loading with first {
 * it !is Result.Loading } and cast what follows to Success or Error.
 */
package app.epaper.imagerequest

import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.epaper.domain.CurrentTimeRequestInfo
import app.epaper.domain.EditionFlowUseCase
import app.epaper.domain.EditionRequestInfo
import app.epaper.domain.GetEditionDetailsUseCase
import app.epaper.domain.GetEditionStateUseCase
import app.epaper.domain.GetEpaperScreenRotateFtueUseCase
import app.epaper.domain.MarkScreenRotateChangeFtueUsecase
import app.epaper.imagedownload.FtueStep
import app.epaper.domain.GetCurrentTimeStateUseCase
import app.network.result.Result
import com.valbeto.DBApplication
import epaper.api.EpaperEditionApi
import epaper.api.EpaperEditionService
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import migration.MigrationHolder
import network.datasources.asSuspended
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.SubscriptionCommonLocalDataSource

/** An edition's pages, and its page-action state through the reader's state use cases, over the app's e-paper repository and the stand-in server; the reader's rotate hint */
@RunWith(RobolectricTestRunner::class)
class EditionRemoteFetchTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var database: DatabaseModule
    private lateinit var repository: EpaperRepository

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val core = app.getCoreComponent()
        repository = EpaperRepository(
            EpaperEditionService(core.provideRetrofit().create(EpaperEditionApi::class.java)),
            SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(), core.getIntroPrefs()),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO),
        )
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anEditionHoldsItsPagesAndStoresTheUsersSubscriptionForTheGate() = runBlocking {
        // Fetching edition 101 also stores the user's subscription status in the database, which
        // the last assertion reads back.
        val edition = (GetEditionStateUseCase(repository, Dispatchers.IO)(EditionRequestInfo(101, "2026-12-18")).first { it !is Result.Loading } as Result.Success).data
        assertEquals(listOf("1", "2", "3"), edition.list.map { it.page })
        assertEquals("${server.baseUrl}images/epaper-red.png", edition.list[0].imgHigh)
        assertFalse(edition.subscriptionExpired)
        assertEquals("INACTIVE", withContext(Dispatchers.IO) { database.subscriptionStatusDao().getStatus() }!!.subscriptionStatus)
    }

    @Test
    fun aMagazineOpensOnItsPages() = runBlocking {
        // Edition 201 goes through GetEditionDetailsUseCase and has two pages, compared by their
        // imgHigh URLs.
        val magazine = (GetEditionDetailsUseCase(repository, Dispatchers.IO)(EditionRequestInfo(201, "2026-12-18")).first { it !is Result.Loading } as Result.Success).data
        assertEquals(listOf("${server.baseUrl}images/epaper-amber.png", "${server.baseUrl}images/epaper-green.png"), magazine.list.map { it.imgHigh })
    }

    @Test
    fun anEditionNotPublishedThatDayIsAnError() = runBlocking {
        // Edition 103 has nothing for the requested day, so the suspended fetch gives
        // Result.Error.
        assert(EditionRemoteFetch(repository, 103, "2026-12-18", true).asSuspended() is Result.Error)
    }

    @Test
    fun aPageDownloadIsAllowedWithinTheFreeAllowanceAndRecordedActionsUseItUp() = runBlocking {
        val download = CurrentTimeRequestInfo("download", 101, "2026-12-18", "2")
        // Runs the state use case up to its first non-Loading result. The inner runBlocking lets
        // it be called from plain assertion lines.
        fun state(request: CurrentTimeRequestInfo = download) =
            runBlocking { (GetCurrentTimeStateUseCase(repository, Dispatchers.IO)(request).first { it !is Result.Loading } as Result.Success).data }
        assertEquals(true, state().enabled)
        // Recording the download returns true and uses up the free allowance. After that, the same
        // request is disabled with the subscribe message, and a crop of the same page is disabled
        // as well.
        assertEquals(true, (EditionFlowUseCase(repository, Dispatchers.IO)(download).first { it !is Result.Loading } as Result.Success).data)
        assertFalse(state().enabled)
        assertEquals("Subscribe to download more e-paper pages", state().msg)
        assertFalse(state(CurrentTimeRequestInfo("crop", 101, "2026-12-18", "2")).enabled)
    }

    @Test
    fun theRotateHintShowsUntilItIsMarkedShown() = runBlocking {
        // Reads only the first emission, which is expected to be Success.
        fun step() = runBlocking { (GetEpaperScreenRotateFtueUseCase(repository, Dispatchers.IO)(Unit).first() as Result.Success).data }
        assertEquals(FtueStep.FTUE_SCREEN_ROTATE, step())
        // Marking stores the hint as shown, so the next read gives FTUE_NONE.
        MarkScreenRotateChangeFtueUsecase(repository, Dispatchers.IO)(Unit)
        assertEquals(FtueStep.FTUE_NONE, step())
    }
}
