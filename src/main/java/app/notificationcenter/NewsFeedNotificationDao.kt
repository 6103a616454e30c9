/*
 * Room DAO for the notification center's news feed. A live query joins each stored notification
 * with its read-story row, read marks are upserted, and the feed list is replaced as a whole
 * inside one transaction. Collectors of the flow get a new list whenever the queried tables
 * change.
 */
package app.notificationcenter

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity
import com.valbeto.libraries.appcoredatabase.notificationcenter.NotificationReadStoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NewsFeedNotificationDao {

    /**
     * LEFT JOIN keeps notifications that have no read row, leaving R.selected null for them; rows
     * come back in insertion order by autoId.
     */
    @Query("""
        SELECT N.ntid, N.description, N.imageUrl, N.landingLink, N.sentTime, N.notifType, R.selected, N.autoId
        FROM notification_center_news AS N
        LEFT JOIN notification_read_story AS R ON N.ntid = R.notificationId
        ORDER BY N.autoId
    """)
    fun getNewsFeedNotifications(): Flow<List<NewsFeedNotificationEntity>>

    /**
     * REPLACE overwrites an existing read mark with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReadStory(notificationRead: NotificationReadStoryEntity)

    /**
     * Delete and insert run in one transaction, so if the insert throws, the clear is rolled back
     * too.
     */
    @Transaction
    suspend fun clearAndInsertNotificationNewsList(list: List<NewsFeedNotificationEntity>) {
        clearNewsFeed()
        insertNotificationNewsList(list)
    }

    @Query("DELETE FROM notification_center_news")
    suspend fun clearNewsFeed()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationNewsList(list: List<NewsFeedNotificationEntity>)
}
