/*
 * Room access for sticky_notification_info, whose whole contents are replaced at once by a new
 * list.
 */
package app.notification.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.notification.model.StickyNotificationInfoEntity

@Dao
interface StickyNotificationInfoDao {

    @Query("DELETE FROM sticky_notification_info")
    suspend fun deleteAllStickyNotifications()

    /**
     * Clearing and then inserting in one transaction leaves the table holding exactly the given
     * list; an empty list just clears it.
     */
    @Transaction
    suspend fun insertAndDelete(notifications: List<StickyNotificationInfoEntity>) {
        deleteAllStickyNotifications()
        insertStickyNotifications(notifications)
    }

    @Query("SELECT * from sticky_notification_info")
    fun getAllStickyNotifications(): List<StickyNotificationInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStickyNotifications(notifications: List<StickyNotificationInfoEntity>)
}
