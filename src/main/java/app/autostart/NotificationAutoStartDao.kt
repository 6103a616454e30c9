/*
 * Room DAO for the autostart help entries of NotificationAutoStartEntity: entries are saved as a
 * batch, replacing those with the same brand, and read back as a live list for one brand, matched
 * without regard to case.
 */
package app.autostart

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.appcoredatabase.notificationsettings.NotificationAutoStartEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationAutoStartDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<NotificationAutoStartEntity>)

    @Query("SELECT * from notificationautostartentity where brandName = :brand COLLATE NOCASE")
    fun getAutoStartItems(brand: String): Flow<List<NotificationAutoStartEntity>>
}
