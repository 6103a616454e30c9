/*
 * Assembles EpaperDataSources from the app's Retrofit, preferences and databases, and runs
 * GetEpaperUsecase for the day's editions. The test first writes the selected cities into
 * cityDataDao. editions() collects the use case's first Success under a 10-second timeout. The
 * tests cover three results. Two selected cities list editions 101 and 102 plus a trailing -1
 * entry. A selected state with no edition gives an empty list and its name as cityMessage. A
 * raised "epaperBelveVanVersion" in remote config ends up stored in EpaperPrefsStore. @After
 * clears the activated remote config so that a version set by one test does not reach the others.
 */
package epaper.ftue

import androidx.test.core.app.ApplicationProvider
import app.belvevan.BelveVanRepository
import app.database.AppContextModule
import app.database.DatabaseModule
import app.di.service.SubscriptionTracker
import app.epaper.EpaperPreferencesHolder
import app.epaper.prefs.EpaperPrefsStore
import app.epaper.repository.EpaperDataSources
import app.epaper.result.EpaperResult
import app.factory3.BelveVanApi
import app.factory3.BelveVanService
import app.network.result.Result
import app.ui.base.ScreenInfo
import cityselection.LocationCommonLocalDatasource
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.valbeto.DBApplication
import com.valbeto.launcher.activatedRemoteConfig
import com.valbeto.launcher.runUntil
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import dagger.internal.DoubleCheck
import epaper.api2.EpaperApi
import epaper.api2.EpaperRepository
import epaper.db.EpaperDatabaseAccessor
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import migration.MigrationHolder
import notification.di.ContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The editions grid's data: the day's editions from the stand-in server, narrowed to the cities the user selected */
@RunWith(RobolectricTestRunner::class)
class GetEpaperUsecaseTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val database by lazy { DatabaseModule(AppContextModule(app), MigrationHolder(1)) }

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
    }

    @After
    fun stop() {
        server.stop()
        // Removes the version put by the remote-config test so the later loads use the default
        // again.
        activatedRemoteConfig().clear()
    }

    /**
     * replaceAllCities swaps out the whole stored selection, so each test sees only the cities
     * passed here.
     */
    private fun select(vararg cities: CityDataEntity) = runBlocking(Dispatchers.IO) {
        database.cityDataDao().replaceAllCities(cities.toList())
    }

    // The e-paper data sources as the app's e-paper component (FeedProvider, kind 0) puts them together
    private fun usecase(): GetEpaperUsecase {
        val retrofit = app.getCoreComponent().provideRetrofit()
        // DoubleCheck.lazy builds EpaperPrefsStore once, on the first get(), and returns that same
        // instance afterwards.
        val sources = EpaperDataSources(
            EpaperPreferencesHolder(DoubleCheck.lazy(javax.inject.Provider { EpaperPrefsStore(app) })),
            EpaperRepository(retrofit.create(EpaperApi::class.java)),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO),
            BelveVanRepository(EpaperDatabaseAccessor(ContextProvider(app)).getEditionDao()),
            BelveVanService(retrofit.create(BelveVanApi::class.java)),
            LocationCommonLocalDatasource(database.cityDataDao(), database.rajyaDataDao(), database.rajyaCityOrderDao()),
        )
        // The subscription repository comes from a new SubscriptionGraph over the same app.
        return GetEpaperUsecase(sources, SubscriptionGraph(app).commonRepository, Dispatchers.IO,
            SubscriptionTracker(ScreenInfo("e-Paper", "e-Paper", "e-Paper")))
    }

    // The view model asks for the day's list with an empty date, which the server reads as today
    private fun editions(): EpaperResult = runBlocking {
        // withTimeout turns a flow that never emits Success into a TimeoutCancellationException
        // instead of a hung test.
        withTimeout(10_000) { (usecase()("").first { it is Result.Success } as Result.Success).data }
    }

    @Test
    fun theListHoldsTheEditionsOfTheSelectedCitiesAndALoadMoreEntry() {
        select(CityDataEntity(101, "Mumbai", "Mumbai", 3, true, true, 1, null), CityDataEntity(201, "Bhopal", "Bhopal", 3, true, true, 2, null))
        val result = editions()
        // The selected cities' editions come first, and the -1 entry closes the list.
        assertEquals(listOf(101, 102, -1), result.epaperInfos.map { it.epaperCode })
        // No message when at least one selected city has editions.
        assertEquals(null, result.cityMessage)
    }

    @Test
    fun aSelectedStateWithNoEditionIsNamedAsTheCityMessage() {
        select(CityDataEntity(1, "Maharashtra", "Maharashtra", 2, true, true, null, null))
        val result = editions()
        // No editions at all, not even the -1 entry.
        assertEquals(emptyList<Int>(), result.epaperInfos.map { it.epaperCode })
        assertEquals("Maharashtra", result.cityMessage)
    }

    @Test
    fun aCityListFetchedForARaisedCityVersionStoresThatVersion() {
        // put returns a Task, and runUntil polls it until the new value is active, before any load
        // reads it.
        val put = activatedRemoteConfig().put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf("epaperBelveVanVersion" to "2")).build())
        runUntil { put.isComplete }
        select(CityDataEntity(101, "Mumbai", "Mumbai", 3, true, true, 1, null))
        // The result is ignored; only the version the load writes to preferences is checked.
        editions()
        // with the version stored, the next load reuses the saved city list
        assertEquals(2, EpaperPrefsStore(app).epaperCityVersion)
    }
}
