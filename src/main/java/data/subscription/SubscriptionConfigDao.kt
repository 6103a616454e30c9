/*
 * Room DAO for the subscription config table, read as a single row: observeConfig re-emits that
 * row, or null when the table is empty, after each change.
 */
package data.subscription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfig(config: SubscriptionConfigEntity)

    @Query("SELECT * FROM subscription_config_data")
    fun observeConfig(): Flow<SubscriptionConfigEntity?>

    fun observeSubscriptionConfig(): Flow<SubscriptionConfigEntity?> = observeConfig()

    @Query("DELETE FROM subscription_config_data")
    suspend fun deleteAll()

    /**
     * Deleting first inside one transaction leaves only this row in the table, even when its key
     * differs from the old row's.
     */
    @Transaction
    suspend fun clearAndInsertSubscriptionConfig(config: SubscriptionConfigEntity) {
        deleteAll()
        insertConfig(config)
    }
}
