/*
 * Builds the sample-APIs tracking worker the way the app's registry does: a factory entry over a
 * dispatcher, wrapped in a MapWorkerFactory keyed by the worker's class. With no sample URLs to
 * call, `doWork` is expected to succeed at once.
 */
package com.valbeto.libraries.core.alrera.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.work.MapWorkerFactory
import com.valbeto.DBApplication
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NonDBSampleApisTrackingWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    /** Built as WorkManager gets it: the app's WorkerFactory over the registry's factory entry, on the started app's components. */
    @Test
    fun theWorkerIsBuiltOnTheAppsComponentsAndSucceedsWithNoSampleUrls() {
        val registryEntry = NonDbSampleApisTrackingWorkerFactory { Dispatchers.Default }
        // The Provider calls `registryEntry.get()` each time the factory asks, as an injected
        // provider would.
        val workerFactory = MapWorkerFactory(mapOf(NonDBSampleApisTrackingWorker::class.java to Provider { registryEntry.get() }))
        val worker = TestListenableWorkerBuilder<NonDBSampleApisTrackingWorker>(app).setWorkerFactory(workerFactory).build()

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }
}
