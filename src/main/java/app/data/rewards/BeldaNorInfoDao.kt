/*
 * Room access for stored reward QR entries, which are read by app-version range and replaced
 * wholesale inside one transaction.
 */
package app.data.rewards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BeldaNorInfoDao {
    /**
     * An entry matches only when the version lies inside its inclusive range, e.g. version 50
     * matches 40..60 but not 51..60.
     */
    @Query("SELECT * FROM rewards_qr_info WHERE minAppVersion <= :appVersion AND maxAppVersion >= :appVersion ORDER BY autoId")
    fun getRewardQrInfo(appVersion: Long): Flow<List<BeldaNorInfoEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRewardQrInfoItems(rewards: List<BeldaNorInfoEntity>)

    @Transaction
    suspend fun clearAndInsertRewardQrInfoItems(
        newItems: List<BeldaNorInfoEntity>,
        deleteAll: Boolean = true,
    ) {
        // With deleteAll false, existing rows stay and new rows are only added or, on a key
        // conflict, overwritten.
        if (deleteAll) deleteAllQrInfos()
        insertRewardQrInfoItems(newItems)
    }

    @Query("DELETE FROM rewards_qr_info")
    suspend fun deleteAllQrInfos()
}
