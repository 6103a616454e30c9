package com.valbeto.libraries.bottomsheetdelegate.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.database.AppContextModule
import app.database.DatabaseModule
import com.valbeto.DBApplication
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import android.provider.Settings
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class RefreshBottomSheetDataWorkerTest {
    /**
     * A new server per test, since JUnit makes a new instance for each test; `stop` runs after
     * every test.
     */
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    /** The worker as WorkManager gets it: through the started app's WorkerFactory, which the worker registry fills */
    private fun worker(): RefreshBottomSheetDataWorker =
        TestListenableWorkerBuilder<RefreshBottomSheetDataWorker>(app).setWorkerFactory(app.workManagerConfiguration.workerFactory).build()

    @Before
    fun device() {
        // Set before the app's start so that the start and the worker's requests find an Android
        // ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @Test
    fun theServersSheetsReplaceTheStoredOnesAndTheRefreshTimeIsKept() {
        // The server starts first because the start that follows reads the base URL it sets; in
        // the other order the app would call an older URL.
        server.startForApp()
        app.onCreate()
        // Taken after the start and before the work, so a refresh time at or after it can only
        // have been written by the worker.
        val before = System.currentTimeMillis()

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker().doWork() })

        // A DAO built the way the app's DatabaseModule builds it, on the same app context, so it
        // reads what the worker stored.
        val dao = DatabaseModule(AppContextModule(app), MigrationHolder(1)).bottomSheetDao()
        val sheet = runBlocking { dao.getBottomSheetById("welcome-epaper") }!!
        assertEquals("global", sheet.type)
        assertTrue(sheet.data.contains("Read today's e-paper"))
        assertEquals(3L, runBlocking { dao.getBottomSheetById("rate-the-app") }!!.appSession)
        // the expired sheet is no longer handed out
        assertNull(runBlocking { dao.getBottomSheetById("old-offer") })
        assertTrue(app.getCoreComponent().getConfig().lastRefreshTimeForAppOpenBottomSheet >= before)
    }

    @Test
    fun withNoServerNothingIsStoredAndTheRefreshIsDueAgain() {
        // A base URL with no server behind it, set before the start so that the app's calls fail.
        System.setProperty(ApiServer.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        app.onCreate()

        // The result is not checked here; only what the worker leaves behind is.
        runBlocking { worker().doWork() }

        val dao = DatabaseModule(AppContextModule(app), MigrationHolder(1)).bottomSheetDao()
        assertNull(runBlocking { dao.getBottomSheetById("welcome-epaper") })
        // A refresh time still at 0 leaves the refresh due on the next check.
        assertEquals(0L, app.getCoreComponent().getConfig().lastRefreshTimeForAppOpenBottomSheet)
    }
}
