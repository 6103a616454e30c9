/*
 * Checks the dialling-code list that CountryCodeViewModel loads from the local ApiServer, stores
 * in the database and filters by country name. The test builds LoginComponent over the app's core
 * component and a DatabaseModule, then asks that component's factory for the view model. An
 * observer copies the names of every Success into `shown`, and runUntil polls until the list
 * reaches each expected size. The first load shows five names and stores the "+44" row. Querying
 * "UNITED" narrows the list to three names in order, and a query that matches nothing empties it
 * and sets emptyStateView.
 */
package countrycode.login

import com.valbeto.launcher.runUntil
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.categorygrid.LoginComponent
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink5.UserProfileDeepLinkHandler
import app.login.domain.LoginScreenInfo
import app.network.result.Result
import app.ui.base.ScreenInfo
import com.valbeto.DBApplication
import coroutines.CoroutinesModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The dialling-code picker's list: fetched from the server once, stored, and searched by country name */
@RunWith(RobolectricTestRunner::class)
class CountryCodeSearchTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theListIsFetchedStoredAndFilteredByName() {
        server.startForApp()
        // A device has an Android id, which the API's default headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Called by hand so that the core component exists before provideCoreComponent() and the
        // DAOs are used below.
        app.onCreate()
        // This same module goes into the component and is read directly below, so the test sees
        // the rows the view model stored.
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val component = LoginComponent(
            UserProfileDeepLinkHandler(app, LoginScreenInfo(ScreenInfo("Login Screen", "Country Code", null), "Profile"), null),
            app.provideCoreComponent(),
            CoroutinesModule(),
            database,
        )
        // A fresh ViewModelStore gives a new view model on each run, so no list is carried over
        // from another test.
        val viewModel = ViewModelProvider(ViewModelStore(), component.viewModelFactoryProvider.get())[CountryCodeViewModel::class.java]
        var shown: List<String>? = null
        // observeForever needs no lifecycle owner, and results other than Success leave `shown`
        // unchanged.
        viewModel.countries.observeForever { if (it is Result.Success) shown = it.data.map { country -> country.countryName } }
        runUntil { shown?.size == 5 }
        val stored = runBlocking(Dispatchers.IO) { database.countryCodeDao().getCountryCode("+44") }
        // The `!!` turns a missing row into a NullPointerException, which fails the test.
        assertEquals("United Kingdom", stored!!.countryName)

        // Builds the query action and invokes it, then blocks until it returns; the filtered list
        // arrives later through the observer.
        runBlocking { QueryList(viewModel, "UNITED")() }
        runUntil { shown?.size == 3 }
        assertEquals(listOf("United Arab Emirates", "United Kingdom", "United States"), shown)
        assertEquals(false, viewModel.emptyStateView.value)

        runBlocking { QueryList(viewModel, "atlantis")() }
        runUntil { viewModel.emptyStateView.value == true }
        // The observer has posted an empty Success, so `shown` is an empty list rather than null.
        assertEquals(emptyList<String>(), shown)
    }
}
