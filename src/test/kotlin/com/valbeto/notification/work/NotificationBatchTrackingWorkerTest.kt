/*
 * Runs NotificationBatchTrackingWorker once through MapWorkerFactory against the shared
 * notification database, then checks how many rows are still waiting. Setup sets an Android id,
 * clears the repository singleton and re-runs app.onCreate with a test WorkManager, so the worker
 * reaches a freshly built repository.
 */
package com.valbeto.notification.work

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.work.MapWorkerFactory
import com.valbeto.DBApplication
import com.valbeto.notification.model.NotificationInfo
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notification.NotificationRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationBatchTrackingWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Test
    fun fullBatchesOfDeliveredNotificationsAreSentAndMarked() = runBlocking {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        NotificationRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val database = NotificationRepository.getInstance(app).database
        // the first run only sets the baseline, so only full batches go out (10 by default)
        // rows of other tests may be waiting too (the database outlives a test)
        val waiting = database.countSyncedNotifications() + 12
        // Each insert passes a keep-limit of 100, far above the twelve rows added.
        for (i in 1..12) database.insertAndDelete(NotificationInfo(nId = "batch-$i", time = i.toLong()), 100)
        val factory = MapWorkerFactory(mapOf(NotificationBatchTrackingWorker::class.java to Provider { NotificationBatchTrackingWorkerFactory { Dispatchers.Default }.get() }))
        val worker = TestListenableWorkerBuilder<NotificationBatchTrackingWorker>(app).setWorkerFactory(factory).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // Only whole batches of ten leave. With 12 waiting, 10 are sent and 2 remain. With 3
        // already waiting from earlier tests, 15 are waiting and 5 remain.
        assertEquals(waiting % 10, database.countSyncedNotifications())
    }
}
