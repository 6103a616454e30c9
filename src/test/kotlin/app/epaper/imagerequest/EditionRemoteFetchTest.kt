package app.epaper.imagerequest

import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.epaper.domain.CurrentTimeRequestInfo
import app.network.result.Result
import com.valbeto.DBApplication
import com.valbeto.epaper.epaperedition.data.remotedatasource.CurrentTimeDTO
import epaper.api.EpaperEditionApi
import epaper.api.EpaperEditionService
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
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

/** An edition's pages and its page-action state through the app's e-paper repository and the stand-in server */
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
        val edition = (EditionRemoteFetch(repository, 101, "2026-12-18", true).asSuspended() as Result.Success).data
        assertEquals(listOf("1", "2", "3"), edition.list.map { it.page })
        assertEquals("${server.baseUrl}images/story-red.png", edition.list[0].imgHigh)
        assertFalse(edition.subscriptionExpired)
        assertEquals("INACTIVE", withContext(Dispatchers.IO) { database.subscriptionStatusDao().getStatus() }!!.subscriptionStatus)
    }

    @Test
    fun anEditionNotPublishedThatDayIsAnError() = runBlocking {
        assert(EditionRemoteFetch(repository, 103, "2026-12-18", true).asSuspended() is Result.Error)
    }

    @Test
    fun aPageDownloadIsAllowedWithinTheFreeAllowanceAndRecordedActionsUseItUp() = runBlocking {
        val download = CurrentTimeRequestInfo("download", 101, "2026-12-18", "2")
        fun state() = runBlocking { (CurrentTimeRemoteFetch(repository, download).asSuspended() as Result.Success<CurrentTimeDTO>).data }
        assertEquals(true, state().enabled)
        assertEquals(true, (ActionRemoteSubmit(repository, download).asSuspended() as Result.Success).data)
        assertFalse(state().enabled)
        assertEquals("Subscribe to download more e-paper pages", state().msg)
        val crop = CurrentTimeRequestInfo("crop", 101, "2026-12-18", "2")
        assertFalse((CurrentTimeRemoteFetch(repository, crop).asSuspended() as Result.Success).data.enabled)
    }
}
