package com.valbeto.epaper.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.epaper.filepath.EpaperImageFilePathProvider
import app.player.runUntil
import app.work.MapWorkerFactory
import com.valbeto.DBApplication
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteEpaperImageFilesWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Test
    fun pagesOlderThanTwoDaysAreDeletedAndNewerOnesKept() {
        val folder = File(EpaperImageFilePathProvider(app).directoryPath).apply { mkdirs() }
        val old = File(folder, "1_1_old").apply { writeText("page"); setLastModified(System.currentTimeMillis() - 3 * 86_400_000L) }
        val recent = File(folder, "1_2_recent").apply { writeText("page") }

        // the worker as WorkManager gets it: through the app's WorkerFactory and the registry's factory entry
        val registryEntry = DeleteEpaperImageFilesWorkerFactory { Dispatchers.Default }
        val workerFactory = MapWorkerFactory(mapOf(DeleteEpaperImageFilesWorker::class.java to Provider { registryEntry.get() }))
        val worker = TestListenableWorkerBuilder<DeleteEpaperImageFilesWorker>(app).setWorkerFactory(workerFactory).build()
        // the downloader answers on the main looper, so the work runs elsewhere while the test idles it
        val work = GlobalScope.async(Dispatchers.Default) { worker.doWork() }
        runUntil { work.isCompleted }

        assertEquals(ListenableWorker.Result.success(), runBlocking { work.await() })
        assertFalse(old.exists())
        assertTrue(recent.exists())
    }
}
