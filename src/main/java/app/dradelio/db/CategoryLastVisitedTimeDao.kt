/*
 * Room data access for category_last_visited_time rows keyed by catId. updateFetchTimes sets both
 * time columns to 1 on every row.
 */
package app.dradelio.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity

@Dao
interface CategoryLastVisitedTimeDao {
    @Transaction
    suspend fun upsertLastFetchSuccessTime(catId: Long, fetchTimeMills: Long) {
        // No-op.
    }

    @Transaction
    suspend fun upsertLastVisitTime(catId: Long, visitMills: Long) {
        // No-op.
    }

    @Query("UPDATE category_last_visited_time SET lastVisitTime= 1, lastFetchSuccessTime=1")
    suspend fun updateFetchTimes()

    @Query("SELECT * FROM category_last_visited_time WHERE catId=:catId")
    fun getByCatId(catId: Long): FeedCategoryLastVisitedTimeEntity?
}
