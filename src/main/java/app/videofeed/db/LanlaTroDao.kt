/*
 * Room DAO for the video_viewed table, whose rows carry a createAt value. Inserts use REPLACE,
 * which overwrites any row with the same key.
 */
package app.videofeed.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity

@Dao
interface LanlaTroDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLanlaTro(item: LanlaTroEntity)

    @Query("SELECT * FROM video_viewed")
    suspend fun getAllLanlaTro(): List<LanlaTroEntity>

    @Query("DELETE FROM video_viewed WHERE storyId IN (:storyIds)")
    suspend fun deleteLanlaTroByStoryIds(storyIds: List<Long>)

    @Query("DELETE FROM video_viewed")
    suspend fun deleteAllLanlaTro()

    @Query("SELECT COUNT(*) FROM video_viewed")
    fun getLanlaTroCount(): Int

    /**
     * Deletes the rows with the recordsToDelete smallest createAt values. Rows sharing one of
     * those values are all removed, so more rows than requested can go.
     */
    @Query("DELETE FROM video_viewed WHERE createAt IN (  SELECT createAt   FROM video_viewed   ORDER BY createAt ASC   LIMIT :recordsToDelete )")
    fun deleteOldestLanlaTro(recordsToDelete: Int)

    companion object
}
