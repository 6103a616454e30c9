/*
 * Exercises the notification database's two DAOs in an in-memory Room database that allows
 * main-thread queries. Each test instance builds a fresh database.
 */
package com.valbeto.notification.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.valbeto.notification.model.NotificationInfo
import com.valbeto.notification.model.StickyNotificationInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationDatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), NotificationDatabase::class.java).allowMainThreadQueries().build()

    @Test
    fun keepsTheNewestRowsAndHandsEachOutForSyncOnce() = runBlocking {
        val dao = database.notificationDao()
        // Four rows in one category with a keep-limit of 3: n1, the oldest at 1000 ms, is trimmed.
        // That leaves rows at 2000, 3000 and 4000, of which the count against 3000 returns two.
        for (i in 1..4) dao.insertAndDelete(NotificationInfo(nId = "n$i", limitCategoryName = "cricket", time = i * 1000L), 3)
        assertEquals(0, dao.countNotificationById("n1"))
        assertEquals(2, dao.countNotificationsInCategory(3000L, "cricket"))
        // Each call hands out at most two unsynced rows, in time order, and marks them. The second
        // call therefore gets only n4, and the count read afterwards is 0.
        assertEquals(listOf("n2", "n3"), dao.getNotificationToSyncAndUpdateSyncStatus(2).map { it.nId })
        assertEquals(listOf("n4"), dao.getNotificationToSyncAndUpdateSyncStatus(2).map { it.nId })
        assertEquals(0, dao.countSyncedNotifications())
        // An unknown id yields null rather than an error.
        assertEquals(null, dao.getNotificationIdAndDelete("gone"))
    }

    @Test
    fun stickyListIsReplacedWhole() = runBlocking {
        val dao = database.stickyNotificationDao()
        fun sticky(id: String) = StickyNotificationInfoEntity(0, id, "t", "m", null, null, "", 0, 0, 0, null, null, null)
        dao.insertAndDelete(listOf(sticky("a"), sticky("b")))
        dao.insertAndDelete(listOf(sticky("c")))
        assertEquals(listOf("c"), dao.getAllStickyNotifications().map { it.nId })
    }
}
