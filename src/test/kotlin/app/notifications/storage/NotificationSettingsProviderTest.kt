/*
 * Opens the notification settings database through NotificationSettingsProvider and checks its
 * category queries: disabled ids and names, deletion by id, and the list of all categories. After
 * the test the database singleton is closed and set to null, so the next test opens a new
 * instance.
 */
package app.notifications.storage

import androidx.test.core.app.ApplicationProvider
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsProviderTest {
    @After
    fun close() {
        // Closing alone would leave a closed instance behind; nulling it makes the provider open a
        // new one.
        NotificationSettingsDatabase.instance?.close()
        NotificationSettingsDatabase.instance = null
    }

    @Test
    fun opensTheSettingsDatabaseAndKeepsTheCategoriesToggles() = runBlocking {
        // getDatabase hands back the DAO that every call below uses.
        val dao = NotificationSettingsProvider(ContextHolder(ApplicationProvider.getApplicationContext())).getDatabase()
        // The inserts are blocking DAO calls, so they run on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            dao.insertCategory(NotificationCategory(1, "Khel", "sports", "topic", true, true))
            dao.insertCategory(NotificationCategory(2, "Rajniti", "politics", "topic", false, true))
            dao.insertCategory(NotificationCategory(3, "Mausam", "weather", "topic", false, false))
        }
        // Rows 2 and 3, the two whose fifth argument is false, are reported disabled; row 1 is
        // not.
        assertEquals(listOf(2, 3), dao.getDisabledCategoryIds())
        // Names come from the third constructor argument, in the same order as the ids.
        assertEquals(listOf("politics", "weather"), dao.getDisabledCategoryNames())
        // Deleting id 3 leaves rows 1 and 2.
        dao.deleteCategories(arrayListOf(3))
        // The full list returns ids as Long, while the disabled-id query returns Int.
        assertEquals(listOf(1L, 2L), dao.getAllCategories().first().map { it.id })
    }
}
