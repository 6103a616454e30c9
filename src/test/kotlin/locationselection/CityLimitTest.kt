/*
 * Builds the location selection repository by hand from the database module, the core component's
 * preferences and gateway, and a Retrofit API on a local server. Then it loads the city list and
 * picks cities one at a time. The server's limit is stored with the list, so picks after the third
 * are refused.
 */
package locationselection

import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.factory5.LocationSelectionRepository
import app.locationselection.api.LocationSelectionApi
import app.locationselection.api.LocationSelectionApiHolder
import app.network.result.Result
import cityselection.LocationCommonLocalDatasource
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import dagger.internal.DoubleCheck
import di.feature.LocationSelectionLocalDataSource
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import onboard.data.OnboardLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The city limit: the server's, stored with the city list, and a pick past it is refused */
@RunWith(RobolectricTestRunner::class)
class CityLimitTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun aCityPastTheServersLimitIsRefused() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        val core = app.getCoreComponent()
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val repository = LocationSelectionRepository(
            LocationSelectionLocalDataSource(database.appCoreDatabase(), database.cityDataDao(), database.rajyaDataDao(),
                database.rajyaCityOrderDao(), DoubleCheck.lazy(Provider { core.settingsPreferences() })),
            OnboardLocalDataSource(DoubleCheck.lazy(Provider { core.getGateway() }), Dispatchers.IO),
            LocationSelectionApiHolder(core.getRetrofit().create(LocationSelectionApi::class.java)),
            LocationCommonLocalDatasource(database.cityDataDao(), database.rajyaDataDao(), database.rajyaCityOrderDao()),
        )
        runBlocking {
            // Clears earlier selections so the count of picks starts from zero.
            database.cityDataDao().clearCitySelection()
            // Requests the list with "1" and waits for the first Success, skipping any loading
            // emissions.
            val cities = CityListFlowUseCase(repository, Dispatchers.IO)("1").first { it is Result.Success }
            assertEquals(5, (cities as Result.Success).data.size)

            val select = SelectCityUseCase(repository, Dispatchers.IO)
            // The first three picks return -1 and are stored; the fourth returns 3, matching the
            // three cities already accepted, and is not stored.
            assertEquals(listOf(-1, -1, -1, 3), listOf(101L, 102L, 103L, 104L).map { select.selectCity(it) })
            // Sorted because the order the DAO returns is not part of the check.
            assertEquals(listOf(101L, 102L, 103L), database.cityDataDao().getSelectedIds().sorted())
        }
    }
}
