/*
 * Room access to the notification_info table for counting, inserting with trimming, deleting, and
 * handing out rows for sync. The transactional default methods chain single queries so that each
 * compound step, such as insert-then-trim or read-then-mark, runs atomically.
 */
package app.notification.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.notification.model.NotificationInfo

@Dao
interface NotificationInfoDao {
    /**
     * A row whose key collides with an existing one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notificationInfo: NotificationInfo)

    /**
     * Inserting first makes the new row count toward the limit; it survives only if its time ranks
     * among the newest synDataLimit rows.
     */
    @Transaction
    suspend fun insertAndDelete(notificationInfo: NotificationInfo, synDataLimit: Int) {
        insert(notificationInfo)
        deleteOldNotifications(synDataLimit)
    }

    @Query("SELECT count(*) FROM notification_info WHERE limit_cat=:limitCategoryName AND time >= :startTimeMillis")
    suspend fun countNotificationsInCategory(startTimeMillis: Long, limitCategoryName: String): Int

    @Query("SELECT count(*) FROM notification_info WHERE ntId=:nId")
    suspend fun countNotificationById(nId: String): Int

    /**
     * Keeps the count rows with the latest time and deletes the rest: with 60 rows and count 50
     * the 10 oldest go, and count 0 empties the table.
     */
    @Query("DELETE FROM notification_info WHERE ntId NOT IN (SELECT ntId from notification_info ORDER BY time DESC LIMIT :count)")
    suspend fun deleteOldNotifications(count: Int)

    @Query("DELETE FROM notification_info WHERE ntId=:nId")
    suspend fun deleteNotificationById(nId: String)

    @Query("SELECT count(*) FROM notification_info WHERE syncStatus = 1")
    suspend fun countSyncedNotifications(): Int

    @Query("SELECT * FROM notification_info WHERE syncStatus = 1 LIMIT :limit")
    suspend fun getNotificationsToSync(limit: Int): List<NotificationInfo>

    /**
     * Rows read with status 1 are set to 3 in the same transaction, so a repeated call skips them
     * unless they are reset to 1.
     */
    @Transaction
    suspend fun getNotificationToSyncAndUpdateSyncStatus(limit: Int): List<NotificationInfo> {
        val notifications = getNotificationsToSync(limit)
        updateSyncStatus(notifications.map { it.nId }, 3)
        return notifications
    }

    @Query("UPDATE notification_info SET syncStatus = :status WHERE ntId IN (:notifIdList)")
    suspend fun updateSyncStatus(notifIdList: List<String>, status: Int)

    @Query("SELECT notificationId FROM notification_info WHERE ntId=:nId")
    suspend fun getNotificationId(nId: String): Int?

    @Transaction
    suspend fun getNotificationIdAndDelete(notificationId: String): Int? {
        // Reading before deleting is required, since the id is gone afterwards; null means no row
        // matched and the delete changes nothing.
        val id = getNotificationId(notificationId)
        deleteNotificationById(notificationId)
        return id
    }
}
