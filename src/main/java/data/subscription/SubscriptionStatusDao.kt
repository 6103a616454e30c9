/*
 * Room DAO for the subscription status table, read as one row either as a Flow or once through
 * getStatus, and null when the table is empty.
 */
package data.subscription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStatus(status: SubscriptionStatusEntity)

    @Query("SELECT * FROM subscription_status_data")
    fun observeStatus(): Flow<SubscriptionStatusEntity?>

    /**
     * This is a blocking query, and Room rejects it on the main thread by default.
     */
    @Query("SELECT * FROM subscription_status_data")
    fun getStatus(): SubscriptionStatusEntity?

    fun observeSubscriptionStatus(): Flow<SubscriptionStatusEntity?> = observeStatus()

    fun getSubscriptionStatus(): SubscriptionStatusEntity? = getStatus()

    @Query("DELETE FROM subscription_status_data")
    suspend fun deleteAll()

    /**
     * Deleting first inside one transaction leaves only this row, whatever its key.
     */
    @Transaction
    suspend fun clearAndInsertSubscriptionStatus(status: SubscriptionStatusEntity) {
        deleteAll()
        insertStatus(status)
    }
}
