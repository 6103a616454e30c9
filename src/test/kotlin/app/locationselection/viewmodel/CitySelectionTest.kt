package app.locationselection.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.categorygrid.RajyaSelectionComponent
import app.context4.ContextHolder
import app.database.AppContextModule
import app.database.DatabaseModule
import app.network.result.Result
import app.ui.base.ScreenInfo
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker
import coroutines.CoroutinesModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.Locations

/** The city choice: the server's cities listed, two toggled on, the choice posted and stored, the user config refreshed */
@RunWith(RobolectricTestRunner::class)
class CitySelectionTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun chosenCitiesArePostedStoredAndTheUserConfigRefreshed() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        runBlocking { database.cityDataDao().clearCitySelection() }
        val viewModel = RajyaSelectionComponent(ContextHolder(app, ScreenInfo("Profile", "Profile", null)), app,
            app.getCoreComponent(), CoroutinesModule(), database).viewModelFactoryProvider.get()
            .create(CitySelectionViewModel::class.java)

        var listed = false
        viewModel.data.observeForever { if (it is Result.Success && it.data.isNotEmpty()) listed = true }
        viewModel.viewModelScope.launch { CityRefreshContinuation(viewModel).invoke() }
        waitUntil { listed }
        viewModel.toggleSelectedCity(101, true)
        viewModel.toggleSelectedCity(302, true)
        waitUntil { runBlocking { database.cityDataDao().getSelectedIds() }.size == 2 }

        var saved: Result<*>? = null
        viewModel.saveCityResult.observeForever { saved = it }
        viewModel.viewModelScope.launch { CityPostSelectionContinuation(viewModel).invoke() }
        waitUntil { saved is Result.Success }

        val user = server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        assertEquals(listOf(101L, 302L), Locations.chosen(user, "cities").sorted())
        assertEquals(listOf(101L, 302L), runBlocking { database.cityDataDao().getSelectedIds() }.sorted())
        val work = WorkManager.getInstance(app).getWorkInfosByTag(UpdateUserConfigWorker::class.java.simpleName).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
