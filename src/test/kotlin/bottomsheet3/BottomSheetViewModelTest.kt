/*
 * Runs the app-open bottom sheet against the local ApiServer. start refreshes the database by
 * running RefreshBottomSheetDataWorker once. repository() assembles BottomSheetRepository from the
 * bottomSheetDao, the config and the onboard preferences. viewModel() wires a BottomSheetViewModel
 * to that repository through its fetch and shown use cases. BottomSheetUseCase picks which sheet
 * to show, and after bottomSheetShown is recorded it no longer picks that sheet. The card arrives
 * as LiveData, so waitUntil drains the main looper while it polls.
 */
package bottomsheet3

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.ListenableWorker
import app.bottomsheet.usecase.BottomSheetShownUseCase
import app.bottomsheet.usecase.BottomSheetUseCase
import app.bottomsheet.usecase.FetchBottomSheetUseCase
import app.database.AppContextModule
import app.database.DatabaseModule
import app.network.result.Result
import app.ui.base.ScreenInfo
import app.work.MapWorkerFactory
import bottomsheet2.BottomSheetLocalDataSource
import bottomsheet2.BottomSheetRepository
import com.valbeto.DBApplication
import com.valbeto.libraries.actions.data.BottomSheetDeeplinkData
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorker
import com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorkerFactory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import onboard.data.OnboardLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import telemetry.BottomSheetTelemetry

/** The in-app prompt at app open: the sheet picked from the refreshed data, its card shown once, then stored as shown */
@RunWith(RobolectricTestRunner::class)
class BottomSheetViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        // A fixed ANDROID_ID is written before the app starts, so every run sees the same device
        // id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server.startForApp()
        app.onCreate()
        // The factory's lambda supplies the dispatcher the worker runs on, here
        // Dispatchers.Default.
        val registryEntry = RefreshBottomSheetDataWorkerFactory { Dispatchers.Default }
        // MapWorkerFactory maps the worker class to a Provider. TestListenableWorkerBuilder asks
        // it to construct the worker, so the worker gets the registry entry's dependencies.
        val workerFactory = MapWorkerFactory(mapOf(RefreshBottomSheetDataWorker::class.java to Provider { registryEntry.get() }))
        val worker = TestListenableWorkerBuilder<RefreshBottomSheetDataWorker>(app).setWorkerFactory(workerFactory).build()
        // If the refresh does not return success, setup fails here, so no test runs against a
        // database the worker did not fill.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new DatabaseModule and repository. The first test reuses one repository
     * throughout, so the shown state it records is read back through the same objects.
     */
    private fun repository(): BottomSheetRepository {
        val core = app.getCoreComponent()
        val dao = DatabaseModule(AppContextModule(app), MigrationHolder(1)).bottomSheetDao()
        return BottomSheetRepository(
            BottomSheetLocalDataSource(Dispatchers.IO, dao, core.getConfig()),
            OnboardLocalDataSource({ core.provideOnboardSharedPreference() }, Dispatchers.IO),
            app,
        )
    }

    private fun viewModel(repository: BottomSheetRepository, sheetId: String) = BottomSheetViewModel(
        BottomSheetDeeplinkData(sheetId),
        FetchBottomSheetUseCase(repository, Dispatchers.IO),
        BottomSheetShownUseCase(repository, Dispatchers.IO),
        BottomSheetTelemetry(ScreenInfo("Home Screen", "Generic Bottom Sheet", null)),
    )

    /**
     * Polls done up to millis, 5_000 by default, which is roughly 500 passes at 10 ms each. Each
     * pass idles Robolectric's main looper so that posted LiveData updates run, and sleeps so work
     * on the IO dispatcher can progress. A timeout returns silently, which leaves the caller's
     * assert to report the failure.
     */
    private fun waitUntil(millis: Long = 5_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theAppOpenSheetShowsItsCardAndOnceShownIsNotPickedAgain() {
        val repository = repository()
        val picked = runBlocking { BottomSheetUseCase(repository, Dispatchers.IO)(Unit) }
        // A non-success pick fails this cast, which ends the test before any view model is built.
        val sheetId = ((picked as Result.Success).data).id
        assertEquals("welcome-epaper", sheetId)

        val viewModel = viewModel(repository, sheetId)
        var card: GenericBottomSheetCard? = null
        // The observer stores each card the view model emits, and waitUntil waits for the first
        // one.
        viewModel.card.observeForever { card = it }
        waitUntil { card != null }
        assertEquals("welcome-epaper", card!!.id)

        // Marking the card as shown runs asynchronously, so the loop below repeats the pick until
        // the shown state has taken effect.
        viewModel.bottomSheetShown(card!!.id, null)
        var next: Result<GenericBottomSheetCard>? = null
        // Each pass runs BottomSheetUseCase again. A Result.Error means no sheet is left to pick.
        // If that never happens, the loop times out and the assert below fails.
        waitUntil {
            next = runBlocking { BottomSheetUseCase(repository, Dispatchers.IO)(Unit) }
            next is Result.Error
        }
        assertTrue(next is Result.Error)
    }

    @Test
    fun anUnknownSheetLeavesTheCardEmpty() {
        val viewModel = viewModel(repository(), "no-such-sheet")
        var card: GenericBottomSheetCard? = null
        viewModel.card.observeForever { card = it }
        // The condition is never true, so this waits the full second, giving the view model time
        // to post a card. The card is still null afterwards if nothing was posted.
        waitUntil(1_000) { false }
        assertNull(card)
    }
}
