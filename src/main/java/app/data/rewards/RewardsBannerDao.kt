/*
 * Room access for stored reward banners: callers observe the banners that suit an app version, and
 * refresh them by replacing the table's rows inside one transaction.
 */
package app.data.rewards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RewardsBannerDao {
    @Query(
        "SELECT * FROM rewards_banner_info WHERE minAppVersion <= :minAppVersion ORDER BY autoId",
    )
    /**
     * Returns every banner whose minimum version is at or below the given value, in autoId order,
     * and the Flow emits again whenever the table changes.
     */
    fun getRewardBanners(minAppVersion: Long): Flow<List<RewardsBannerInfoEntity>>

    @Query(
        "SELECT * FROM rewards_banner_info WHERE minAppVersion <= :minAppVersion AND id = :bannerId ORDER BY autoId",
    )
    suspend fun getRewardBannerById(minAppVersion: Long): RewardsBannerInfoEntity?

    @Transaction
    suspend fun clearAndInsertRewardBanners(
        rewards: List<RewardsBannerInfoEntity>,
        deleteAll: Boolean = true,
    ) {
        // Deleting and inserting share one transaction, so a failed insert also rolls back the
        // delete.
        if (deleteAll) deleteAllBanners()
        insertRewardBanners(rewards)
    }

    /**
     * REPLACE overwrites any existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRewardBanners(rewards: List<RewardsBannerInfoEntity>)

    @Query("DELETE FROM rewards_banner_info")
    suspend fun deleteAllBanners()
}
