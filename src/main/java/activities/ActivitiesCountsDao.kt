/*
 * Room access to per-story activity counts. Reads come either as a Flow over a list of story ids
 * or as a single-row lookup; bookmark changes go through getAndUpdateBookmark, which checks the
 * current row and then inserts or updates it in one transaction.
 */
package activities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ActivitiesCountsDao {
    /**
     * Room re-runs the query and emits a new list whenever the activities_counts table changes;
     * story ids with no row are simply absent from the result.
     */
    @Query("SELECT * FROM activities_counts WHERE storyId IN (:storyIds)")
    fun getActivitiesCountsByStoryIds(storyIds: List<Long>): Flow<List<ActivitiesCountsEntity>>

    @Query("UPDATE activities_counts SET bookmark= :bookmark, bookmarkClickTime = :clickTime WHERE storyId = :storyId AND bookmarkClickTime <= :clickTime ")
    suspend fun setBookmark(
        storyId: Long,
        clickTime: Long,
        bookmark: Boolean,
    )

    // Inserts a new row, or updates the bookmark only when it changed.
    @Transaction
    suspend fun getAndUpdateBookmark(
        storyId: Long,
        bookmark: Boolean,
        clickTime: Long,
    ) {
        // Doing the read and the write inside one @Transaction stops another writer from changing
        // the row between the check and the write.
        val exists = getByStoryId(storyId)

        if (exists == null) {
            insert(
                ActivitiesCountsEntity(
                    storyId = storyId,
                    bookmark = bookmark,
                    bookmarkClickTime = clickTime,
                ),
            )
            return
        } else {
            // An unchanged bookmark returns without writing, so the new clickTime is not stored
            // for repeated taps.
            if (exists.bookmark == bookmark) return
            setBookmark(storyId, bookmark = bookmark, clickTime = clickTime)
        }
    }

    @Query("SELECT * FROM activities_counts WHERE storyId = :storyId")
    suspend fun getByStoryId(storyId: Long): ActivitiesCountsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(activitiesCountsEntityList: List<ActivitiesCountsEntity>)

    @Query("DELETE FROM activities_counts")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(activitiesCountsEntityList: ActivitiesCountsEntity)
}
