/*
 * Room DAO for the notificationcategory table. A toggleStatus of 0 marks a category as disabled
 * for the two suspend queries. The Flow re-emits all rows whenever the table changes, and insert
 * overwrites a row whose key already exists.
 */
package app.notification.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import kotlinx.coroutines.flow.Flow

@Dao
abstract interface NotificationCategoryDao {

    @Query("SELECT id from notificationcategory where toggleStatus = 0")
    suspend fun getDisabledCategoryIds() : List<Int>

    @Query("SELECT engName from notificationcategory where toggleStatus = 0")
    suspend fun getDisabledCategoryNames() : List<String>

    @Query("SELECT * from notificationcategory")
    fun getAllCategories() : Flow<List<NotificationCategory>>

    /**
     * This is not suspend, so callers must call it off the main thread, because Room rejects
     * main-thread queries by default.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category : NotificationCategory)

    @Query("DELETE from notificationcategory where id in (:list)")
    suspend fun deleteCategories(list : ArrayList<Int>)

}
