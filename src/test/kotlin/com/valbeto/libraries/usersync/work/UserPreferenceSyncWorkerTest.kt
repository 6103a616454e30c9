/*
 * Runs the user preference sync worker against the in-process test API server and checks what it
 * leaves behind. That means the selected ids in the app database, the last-sync time in the
 * default shared preferences and the next run queued in WorkManager. The worker is built the way
 * WorkManager builds it: through MapWorkerFactory, with a provider for the worker's factory entry,
 * so it receives its dispatcher and preferences through lambdas. Each test re-runs app.onCreate
 * and starts a test WorkManager before any run, because the queued successor is read back from
 * that WorkManager.
 */
package com.valbeto.libraries.usersync.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.database.AppContextModule
import app.database.DatabaseModule
import app.work.MapWorkerFactory
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The nightly sync: the user's states and cities on the server are stored, and the next run is enqueued */
@RunWith(RobolectricTestRunner::class)
class UserPreferenceSyncWorkerTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    /** The worker as WorkManager gets it: through the app's WorkerFactory and the worker's factory entry */
    private fun worker(): UserPreferenceSyncWorker {
        val entry = UserPreferenceSyncWorkerFactory({ Dispatchers.Default }, { app.getCoreComponent().appDefaultSharedPreferences() })
        val workerFactory = MapWorkerFactory(mapOf(UserPreferenceSyncWorker::class.java to Provider { entry.get() }))
        return TestListenableWorkerBuilder<UserPreferenceSyncWorker>(app).setWorkerFactory(workerFactory).build()
    }

    @Test
    fun theServersStatesAndCitiesAreStoredAndTheNextNightsRunEnqueued() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // A first run happens before the server's user is looked up. That lookup uses !! and
        // throws if the server has no user for the app's uid.
        runBlocking { worker().doWork() }
        val user = server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        user.store["states"] = JsonArray(listOf(JsonPrimitive(3)))
        user.store["cities"] = JsonArray(listOf(JsonPrimitive(302)))
        val before = System.currentTimeMillis()

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker().doWork() })

        // A separate DatabaseModule over the same app context reads back what the worker stored.
        // The rajyaDataDao check only needs 3 among its ids, while the city ids must be exactly
        // 302.
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        assertTrue(3L in runBlocking { database.rajyaDataDao().getSelectedIds() })
        assertEquals(listOf(302L), runBlocking { database.cityDataDao().getSelectedIds() })
        assertTrue(app.getCoreComponent().appDefaultSharedPreferences().lastUserPrefSyncTimeInMS >= before)
        // The successor is unique work named after the worker's class name, so exactly one entry
        // is expected, queued and carrying the tag.
        val next = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UserPreferenceSyncWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
        assertTrue("UserPrefSyncWorker" in next.tags)
    }

    @Test
    fun withNoServerTheRunFailsAndTheNextIsStillEnqueued() {
        // Points the API base URL property at a local address where no server was started, so the
        // run cannot reach one. It is expected to fail and still queue its successor.
        System.setProperty(ApiServer.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        LocationScreens.device()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)

        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker().doWork() })

        val next = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UserPreferenceSyncWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
    }
}
