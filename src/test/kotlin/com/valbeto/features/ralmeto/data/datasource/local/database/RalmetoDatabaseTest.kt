/*
 * Tests the Ralmeto Room database. It makes two calls to `insertAll` and checks that reading the
 * DAO's flow afterwards shows only the second call's rows, in id order.
 */
package com.valbeto.features.ralmeto.data.datasource.local.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RalmetoDatabaseTest {
    @Test
    fun replacesTheStoredListOnEachInsert() = runBlocking {
        // The database is file-backed under the name `ralmeto-db`. If its schema version changes,
        // it is dropped and rebuilt rather than migrated.
        val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), RalmetoDatabase::class.java, "ralmeto-db").fallbackToDestructiveMigration().build()
        val dao = database.ralmetoDao()
        // The inserts run on the IO dispatcher, keeping them off the test's thread; Room by
        // default refuses queries on the main thread.
        withContext(Dispatchers.IO) {
            dao.insertAll(listOf(RalmetoInfoEntity(id = 1, displayName = "A", engName = "a", img = "i", letters = "ab")))
            dao.insertAll(listOf(RalmetoInfoEntity(id = 2, displayName = "B", engName = "b", img = "j", letters = "cd"), RalmetoInfoEntity(id = 3, displayName = "C", engName = "c", img = "k", letters = "ef")))
        }
        // The first emission of the flow holds ids 2 and 3 only. The entity with id 1 from the
        // first insert is gone, so the second insert replaced the stored list instead of adding to
        // it.
        assertEquals(listOf(2, 3), dao.getAll().first().map { it.id })
        database.close()
    }
}
