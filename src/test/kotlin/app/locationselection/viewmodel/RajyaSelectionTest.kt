/*
 * Builds RajyaSelectionViewModel through RajyaSelectionComponent against ApiServer and waits for
 * the list of states. It then selects state id 3 and runs RajyaPostSelectionContinuation. Three
 * effects are checked: the server records the choice for the user, the local rajya DAO lists 3 as
 * selected, and exactly one UpdateUserConfigWorker job is enqueued. Setup runs in a fixed order
 * before the component is built: server, device setup, app.onCreate, then the test WorkManager.
 */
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
import com.valbeto.features.locationselection.data.RajyaData
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker
import coroutines.CoroutinesModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.Locations

/** The state grid's choice: the server's states listed, one chosen, the change posted and stored */
@RunWith(RobolectricTestRunner::class)
class RajyaSelectionTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    private fun waitUntil(condition: () -> Boolean) {
        // The deadline is 20 s on System.nanoTime, which is monotonic, so wall-clock changes
        // cannot stretch or cut the wait.
        val end = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            // check throws IllegalStateException("timed out"), so a stuck wait fails right here
            // instead of falling through.
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aChosenStateIsPostedStoredAndTheUserConfigRefreshed() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        // The test WorkManager runs work on a synchronous executor. It is set up before the
        // component is built, so the job enqueued later can be inspected through
        // WorkManager.getInstance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        // The view model is made by the component's factory, so it gets the dependencies that
        // component provides.
        val viewModel = RajyaSelectionComponent(ContextHolder(app, ScreenInfo("Profile", "Profile", null)), app,
            app.getCoreComponent(), CoroutinesModule(), database).viewModelFactoryProvider.get()
            .create(RajyaSelectionViewModel::class.java)

        var states: List<RajyaData>? = null
        viewModel.rajyaList.observeForever { if (it is Result.Success) states = it.data }
        waitUntil { states != null }
        // Both lists are sorted, so the order of the server's answer does not matter.
        assertEquals(listOf("Maharashtra", "Madhya Pradesh", "Gujarat", "Rajasthan").sorted(), states!!.map { it.nameEn }.sorted())

        var saved: Result<*>? = null
        viewModel.saveResponseLive.observeForever { saved = it.peekContent() }
        // Both calls run in one coroutine, so the continuation starts only after
        // updateRajyaSelectionState returns.
        viewModel.viewModelScope.launch {
            viewModel.updateRajyaSelectionState(3, true)
            RajyaPostSelectionContinuation(viewModel).invoke()
        }
        // Only a Success ends the wait; an Error keeps polling until the 20 s timeout.
        waitUntil { saved is Result.Success }

        // The server-side user is looked up by the uid from the app's auth provider, and that user
        // must exist.
        val user = server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        assertTrue(3L in Locations.chosen(user, "states"))
        assertTrue(3L in runBlocking { database.rajyaDataDao().getSelectedIds() })
        val work = WorkManager.getInstance(app).getWorkInfosByTag(UpdateUserConfigWorker::class.java.simpleName).get()
        // single() also fails unless exactly one job carries the worker's tag, and that job must
        // still be ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
