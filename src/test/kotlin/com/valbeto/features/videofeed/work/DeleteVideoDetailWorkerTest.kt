/*
 * Seeds one base story and one video detail row into a database built from DatabaseModule. It then
 * builds DeleteVideoDetailWorker through MapWorkerFactory, with a provider that calls the worker
 * factory entry, and runs doWork directly. The worker must return success and leave no base story
 * for 7001 and no rows in video_detail_1.
 */
package com.valbeto.features.videofeed.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.database.AppContextModule
import app.database.DatabaseModule
import app.work.MapWorkerFactory
import com.valbeto.DBApplication
import com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteVideoDetailWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    /** Built as WorkManager gets it: the app's WorkerFactory over the registry's factory entry; the stored video pager rows are cleared. */
    @Test
    fun theWorkerClearsTheStoredVideoDetailRows() {
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val dao = database.videoDetailDao()
        runBlocking {
            dao.insertBaseStory(VideoBaseStoryFetchedEntity(7001L))
            // The detail row's last value is 7001, the id of the base story inserted above.
            dao.insertVideoDetail(VideoDetailItemEntity(7002L, "m-7002", null, null, null, null, "A river video", null, null, null, null, null, 7001L))
        }
        val registryEntry = DeleteVideoDetailWorkerFactory { Dispatchers.Default }
        // The Provider calls registryEntry.get() only when the factory is asked for this worker
        // class, so a worker is created only on demand.
        val workerFactory = MapWorkerFactory(mapOf(DeleteVideoDetailWorker::class.java to Provider { registryEntry.get() }))
        // Building with setWorkerFactory makes TestListenableWorkerBuilder create the worker
        // through this map rather than by reflection.
        val worker = TestListenableWorkerBuilder<DeleteVideoDetailWorker>(app).setWorkerFactory(workerFactory).build()

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals(0, runBlocking { dao.getBaseStoryCount(7001L) })
        // The detail table is counted with raw SQL, since the DAO is used here only for the base
        // story count.
        database.appCoreDatabase().openHelper.readableDatabase.query("SELECT count(*) FROM video_detail_1").use {
            // count(*) always returns one row, and moveToFirst positions the cursor on it before
            // getInt.
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }
}
