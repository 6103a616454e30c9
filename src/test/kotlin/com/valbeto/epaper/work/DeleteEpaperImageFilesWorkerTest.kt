/*
 * Runs DeleteEpaperImageFilesWorker the way WorkManager would, through a MapWorkerFactory, against
 * the folder that EpaperImageFilePathProvider names. One test writes a three-day-old page and a
 * fresh page, then expects success with only the old page gone. The other replaces the folder with
 * a plain file and expects failure. runWorker runs doWork on Dispatchers.Default while the test
 * thread idles until it completes.
 */
package com.valbeto.epaper.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.epaper.filepath.EpaperImageFilePathProvider
import com.valbeto.launcher.runUntil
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

    /** The worker as WorkManager gets it: through the app's WorkerFactory and the registry's factory entry */
    private fun runWorker(): ListenableWorker.Result {
        // The factory entry gets Dispatchers.Default as the dispatcher the worker runs on.
        val registryEntry = DeleteEpaperImageFilesWorkerFactory { Dispatchers.Default }
        // The worker class maps to a Provider that calls the same entry, so the builder gets its
        // worker from there.
        val workerFactory = MapWorkerFactory(mapOf(DeleteEpaperImageFilesWorker::class.java to Provider { registryEntry.get() }))
        val worker = TestListenableWorkerBuilder<DeleteEpaperImageFilesWorker>(app).setWorkerFactory(workerFactory).build()
        // the downloader answers on the main looper, so the work runs elsewhere while the test idles it
        val work = GlobalScope.async(Dispatchers.Default) { worker.doWork() }
        runUntil { work.isCompleted }
        // The deferred has already completed, so runBlocking only unwraps its result or rethrows
        // its failure.
        return runBlocking { work.await() }
    }

    @Test
    fun pagesOlderThanTwoDaysAreDeletedAndNewerOnesKept() {
        val folder = File(EpaperImageFilePathProvider(app).directoryPath).apply { mkdirs() }
        // Three times 86,400,000 ms sets the file's time three days back, past the two-day limit.
        val old = File(folder, "1_1_old").apply { writeText("page"); setLastModified(System.currentTimeMillis() - 3 * 86_400_000L) }
        // Just written, so its modified time is now and the worker keeps it.
        val recent = File(folder, "1_2_recent").apply { writeText("page") }

        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertFalse(old.exists())
        assertTrue(recent.exists())
    }

    @Test
    fun theWorkFailsWhenTheImageFolderIsAFile() {
        val path = File(EpaperImageFilePathProvider(app).directoryPath)
        // Clears any folder left behind, so a plain file can take its path.
        path.deleteRecursively()
        path.writeText("not a folder")

        assertEquals(ListenableWorker.Result.failure(), runWorker())
        // Removes the file so later tests can create the folder again.
        path.delete()
    }
}
