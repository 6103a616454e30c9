/*
 * Routes a reader entering the e-paper section by building EpaperShareViewModel from three use
 * cases. One reads the city selection from the same data sources as the editions tests, one reads
 * the login status and one decides on the subscription intro. routed() builds a new view model
 * over the current state and pumps the main looper until uiStateLiveData holds an event. The
 * single test walks four states in order, and preferences and the database carry each change into
 * the next step. No stored city gives NoCityAvailable, and one stored city gives CityPicker. A
 * logged-in reader whose subscription status has been fetched first gets OpenSubscription, and
 * LoginRequired on the next routing. @Before and @After reset subscription data, login and flag
 * overrides so the test starts and ends in the same state.
 */
package epaper.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.belvevan.BelveVanRepository
import app.config.flags.RemoteConfigFlag
import app.database.AppContextModule
import app.database.DatabaseModule
import app.epaper.EpaperPreferencesHolder
import app.epaper.prefs.EpaperCityVersionHolder
import app.epaper.prefs.EpaperPrefsStore
import app.epaper.repository.EpaperDataSources
import app.factory3.BelveVanApi
import app.factory3.BelveVanService
import app.features.FeatureRegistry
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.network.result.Result
import cityselection.LocationCommonLocalDatasource
import com.valbeto.DBApplication
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import dagger.internal.DoubleCheck
import epaper.api2.EpaperApi
import epaper.api2.EpaperRepository
import epaper.db.EpaperDatabaseAccessor
import epaper.ftue.GetEpaperCitySelectedUseCase
import epaper.ftue.LoginStatusUsecase
import epaper.ftue.ShouldSubsIntroScreenDisplayUseCase
import featureflags.providers.InMemoryFeatureFlagProvider
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import notification.di.ContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The e-paper entry router: no city, the city picker, the subscription intro once, then the editions behind login */
@RunWith(RobolectricTestRunner::class)
class EpaperShareViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val database by lazy { DatabaseModule(AppContextModule(app), MigrationHolder(1)) }
    private lateinit var graph: SubscriptionGraph

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        graph = SubscriptionGraph(app)
        // Clears stored subscription data and marks the intro as not yet shown, so the intro step
        // always starts fresh.
        runBlocking(Dispatchers.IO) { graph.localDataSource.clearAllSubscriptionData() }
        graph.localDataSource.preferences.subscriptionIntroScreenDisplayed = false
        // The registry is global and outlives the test, so the provider is only added if absent;
        // index 0 puts it first in the list.
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        // Forces HybSubsFlag to "true" through the in-memory provider; @After clears the override.
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.HybSubsFlag] = "true"
    }

    @After
    fun stop() {
        runBlocking(Dispatchers.IO) { graph.localDataSource.clearAllSubscriptionData() }
        // Logs out so that the logged-in state set by the test does not reach other tests.
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = false
        InMemoryFeatureFlagProvider.overrides.clear()
        server.stop()
    }

    /**
     * Each call builds a new view model, so every routing reads the state as it is at that moment.
     */
    private fun routed(): NavigationEvent {
        val retrofit = app.getCoreComponent().provideRetrofit()
        val sources = EpaperDataSources(
            EpaperPreferencesHolder(DoubleCheck.lazy(javax.inject.Provider { EpaperPrefsStore(app) })),
            EpaperRepository(retrofit.create(EpaperApi::class.java)),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO),
            BelveVanRepository(EpaperDatabaseAccessor(ContextProvider(app)).getEditionDao()),
            BelveVanService(retrofit.create(BelveVanApi::class.java)),
            LocationCommonLocalDatasource(database.cityDataDao(), database.rajyaDataDao(), database.rajyaCityOrderDao()),
        )
        val router = EpaperShareViewModel(
            GetEpaperCitySelectedUseCase(sources, Dispatchers.IO),
            LoginStatusUsecase(LoginRepository(LoginLocalDataSource { app.getCoreComponent().provideLoginSharedPreference() }), Dispatchers.IO),
            ShouldSubsIntroScreenDisplayUseCase(graph.commonRepository, Dispatchers.IO),
            EpaperCityVersionHolder(),
        )
        // A 10-second deadline; the use cases run on IO, so the looper is idled until the result
        // is posted.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first event posted.
            router.uiStateLiveData.value?.let { return it.peekContent() }
            Thread.sleep(10)
        }
        // Reached only if nothing was posted before the deadline.
        throw AssertionError("no navigation in time")
    }

    @Test
    fun theRouterSendsEachReaderWhereTheirStateLeads() {
        // An empty selection is the "no city" case.
        runBlocking(Dispatchers.IO) { database.cityDataDao().replaceAllCities(emptyList()) }
        assertEquals(NavigationEvent.NoCityAvailable, routed())

        runBlocking(Dispatchers.IO) { database.cityDataDao().replaceAllCities(listOf(CityDataEntity(101, "Mumbai", "Mumbai", 3, true, true, 1, null))) }
        assertEquals(NavigationEvent.CityPicker, routed())

        // A logged-in reader the server has never subscribed (type NEW) is shown the subscription intro once
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        // Waits for a Success so that the status is stored before the router reads it.
        runBlocking { graph.commonRepository.fetchSubscriptionStatus("test").first { it is Result.Success } }
        assertEquals(NavigationEvent.OpenSubscription, routed())
        // The intro has now been shown, so this second routing no longer returns OpenSubscription.
        assertEquals(NavigationEvent.LoginRequired, routed())
    }
}
