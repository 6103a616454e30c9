/*
 * Opens the FTUE Room database and reads its table's column names, checking the schema Room
 * creates.
 */
package com.valbeto.libraries.ftuelib.data.datasource.local.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FtueDatabaseTest {
    @Test
    fun opensWithItsFtueTable() = runBlocking {
        val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), FtueDatabase::class.java, "ftue-db").build()
        val columns = withContext(Dispatchers.IO) {
            database.openHelper.writableDatabase.query("PRAGMA table_info(ftue_info)").use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList() }
        }
        assertEquals(listOf("id", "screen", "session"), columns)
        database.close()
    }
}
