/*
 * Checks that the auto-start DAO returns a brand's entries when it is asked with the brand name in
 * another letter case.
 */
package app.autostart

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.notificationsettings.NotificationAutoStartEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationAutoStartDaoTest {
    private val dao = TestDatabases.module().notificationAutoStartDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun findsTheEntriesOfABrandWhateverItsCase() = runBlocking {
        dao.insertAll(listOf(NotificationAutoStartEntity("Xiaomi", "t", "m", "i"), NotificationAutoStartEntity("Oppo", "t2", "m2", "i2")))
        // Asking in lower case for the capitalised brand yields only its entry, with msg "m", and
        // not the other brand's.
        assertEquals(listOf("m"), dao.getAutoStartItems("xiaomi").first().map { it.msg })
    }
}
