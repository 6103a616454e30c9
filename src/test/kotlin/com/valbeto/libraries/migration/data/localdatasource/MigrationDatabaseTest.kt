/*
 * Writes two topic rows into the old app's database, read through Room, and checks that the DAO
 * returns only the subscribed one.
 */
package com.valbeto.libraries.migration.data.localdatasource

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
class MigrationDatabaseTest {
    @Test
    fun readsTheTopicsTheOldAppSubscribedTo() = runBlocking {
        // Opens the file under the same name the old app's database has. If an existing file has
        // another schema version, it is dropped and recreated rather than failing the open.
        val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), MigrationDatabase::class.java, "DivyaDatabase").fallbackToDestructiveMigration().build()
        val topics = withContext(Dispatchers.IO) {
            // The two rows differ in their last two values, and only 'news' is expected back.
            database.openHelper.writableDatabase.execSQL("INSERT INTO FCMTopicInfo VALUES ('news', 'News', 1, 1), ('ads', 'Ads', 0, 2)")
            database.dao().getSubscribedTopics()
        }
        assertEquals(listOf("news"), topics.map { (it as com.valbeto.libraries.migration.data.model.FCMTopicInfo).topic })
        database.close()
    }
}
