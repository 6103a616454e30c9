/*
 * Tests the onboarding country check and the GDPR consent prompt against a local API server. The
 * server's countries data is edited per test to report a chosen dial code. startIn copies the
 * server data to a temp directory, rewrites the detected code, and starts the server and the app.
 * It then builds the onboarding data sources over the core component. The consent test shows that
 * a rejection keeps the dialog asked and an acceptance stops it.
 */
package onboard.domain

import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.injection.CountryApi
import app.injection.OnBoardDataSources
import app.injection.OnBoardLocalDataSource
import app.injection.OnBoardRemoteDataSource
import app.network.result.Result
import app.update.unwrap
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import dagger.internal.DoubleCheck
import gdprconsent.IsGdprConsentRejectedUseCase
import gdprconsent.MarkGdprConsentUseCase
import java.io.File
import java.nio.file.Files
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import onboard.data.OnboardLocalDataSource
import onboarding2.OnboardingDataSourceHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The onboarding's country check (+91 or other) and when GDPR consent is asked for */
@RunWith(RobolectricTestRunner::class)
class CountryConsentTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private var server: ApiServer? = null

    /**
     * server!! throws if a test never reached startIn, which is the only place the server is set.
     */
    @After
    fun stop() = server!!.stop()

    /** The app started against a server that detects users in the given country */
    private fun startIn(dialCode: String): OnBoardDataSources {
        // A temporary copy keeps the shared data directory unchanged for other tests.
        val data = Files.createTempDirectory("api-data").toFile()
        File("stubs/server/data").copyRecursively(data)
        val countries = File(data, "countries.json")
        // Only the exact text "detected": "+91" is replaced. Passing "+44" makes the server detect
        // +44, and passing "+91" leaves the file as it was.
        countries.writeText(countries.readText().replace("\"detected\": \"+91\"", "\"detected\": \"$dialCode\""))
        server = ApiServer(data).also { it.startForApp() }
        LocationScreens.device()
        app.onCreate()
        val core = app.getCoreComponent()
        return OnBoardDataSources(
            OnboardLocalDataSource(DoubleCheck.lazy(Provider { core.getGateway() }), Dispatchers.IO),
            OnBoardLocalDataSource(DatabaseModule(AppContextModule(app), MigrationHolder(1)).cityDataDao()),
            OnBoardRemoteDataSource(core.getRetrofit().create(CountryApi::class.java)),
        )
    }

    private fun nonIndian(sources: OnBoardDataSources) = runBlocking {
        (IsNonIndianCountryUseCase(sources, Dispatchers.IO)(Unit).first { it is Result.Success } as Result.Success).data
    }

    private fun consentAsked(sources: OnBoardDataSources) = runBlocking {
        ShowGdprConsentDialogUseCase(sources, Dispatchers.IO)(Unit).unwrap()
    }

    @Test
    fun aUserInAGdprCountryIsAskedForConsentUntilTheyAccept() {
        val sources = startIn("+44")
        assertEquals(true, nonIndian(sources))
        assertEquals(true, consentAsked(sources))

        // The holder wraps the same local data source, so consent marks written through it are
        // what consentAsked reads afterwards.
        val holder = OnboardingDataSourceHolder(sources.localDataSource)
        // false records a rejection, and the next lines show the rejection is stored while the
        // dialog is still asked.
        runBlocking { MarkGdprConsentUseCase(holder, Dispatchers.IO)(false) }
        assertEquals(true, runBlocking { IsGdprConsentRejectedUseCase(holder, Dispatchers.IO)(Unit).unwrap() })
        assertEquals(true, consentAsked(sources))
        runBlocking { MarkGdprConsentUseCase(holder, Dispatchers.IO)(true) }
        assertEquals(false, consentAsked(sources))
    }

    @Test
    fun aUserInIndiaIsNeitherNonIndianNorAskedForConsent() {
        val sources = startIn("+91")
        assertEquals(false, nonIndian(sources))
        assertEquals(false, consentAsked(sources))
    }
}
