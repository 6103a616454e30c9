/*
 * Runs NewsFeedSyncWorker once through TestListenableWorkerBuilder with a factory that builds it
 * as NewsFeedSyncWorker.Factory does, and expects success. The server is started inside the test,
 * and it is stopped with the databases closed afterwards.
 */
package com.valbeto.features.newsfeed.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.database.TestDatabases
import com.valbeto.DBApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The feed's sync worker, created by its factory as the app's worker registry creates it */
@RunWith(RobolectricTestRunner::class)
class NewsFeedSyncWorkerTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    @Test
    fun theWorkerBuildsItsGraphAndRunsTheSync() {
        // The server is started before onCreate, so the sync the worker runs can reach it.
        server.startForApp()
        app.onCreate()
        val result = runBlocking {
            // This factory ignores the class name it is given and always creates the worker
            // through NewsFeedSyncWorker.Factory.
            TestListenableWorkerBuilder<NewsFeedSyncWorker>(app).setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    NewsFeedSyncWorker.Factory(Dispatchers.IO).create(appContext, workerParameters)
            }).build().doWork()
        }
        // Success is compared as a value, so a retry or failure result fails the test.
        assertEquals(ListenableWorker.Result.success(), result)
    }
}
