/*
 * Checks that clearAndInsertNotificationNewsList drops earlier rows. getNewsFeedNotifications
 * marks an item selected when a read-story row with its ntid exists.
 */
package app.notificationcenter

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity
import com.valbeto.libraries.appcoredatabase.notificationcenter.NotificationReadStoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsFeedNotificationDaoTest {
    private val dao = TestDatabases.module().newsFeedNotificationDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun replacesNotificationNewsAndJoinsTheirReadMarks() = runBlocking {
        // This row must be gone after the next replace.
        dao.clearAndInsertNotificationNewsList(listOf(NewsFeedNotificationEntity("old", "d", null, "l", 1, "news")))
        dao.clearAndInsertNotificationNewsList(listOf(NewsFeedNotificationEntity("n1", "d1", "i", "l1", 2, "news"), NewsFeedNotificationEntity("n2", "d2", null, "l2", 3, "video")))
        dao.insertReadStory(NotificationReadStoryEntity("n2"))
        // Only n2 has a read mark, so only it is selected. The expected order is n1 then n2, and
        // "old" must be absent.
        assertEquals(listOf("n1" to false, "n2" to true), dao.getNewsFeedNotifications().first().map { it.ntid to it.selected })
    }
}
