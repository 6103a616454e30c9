/*
 * Checks the web bridge's key-value store in an on-disk Room database. Inserting a key a second
 * time replaces its value, and after deleteByKey, getValueByKey returns null.
 */
package com.valbeto.libraries.webbridge.data.datasource.local.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.valbeto.library.web.data.datasource.local.database.model.WebKeyValuePair
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebDatabaseTest {
    @Test
    fun storesTheWebBridgesValuesByKey() = runBlocking {
        // With the destructive fallback, Room rebuilds the file instead of failing when a schema
        // migration is missing.
        val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), WebDatabase::class.java, "bhaskar-web-db").fallbackToDestructiveMigration().build()
        val dao = database.keyValuePairDao()
        dao.insertPair(WebKeyValuePair("theme", "dark"))
        dao.insertPair(WebKeyValuePair("theme", "light"))
        assertEquals("light", dao.getValueByKey("theme"))
        dao.deleteByKey("theme")
        assertNull(dao.getValueByKey("theme"))
        database.close()
    }
}
