/*
 * Room DAO for base stories and for the detail items listed under each one in video_detail_1. The
 * batch inserts use IGNORE, so existing rows stay and their slots in the result return -1, while
 * insertVideoDetail overwrites existing rows. deleteAllVideoData empties both tables inside one
 * transaction.
 */
package app.videofeed.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity

@Dao
interface VideoDetailDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBaseStory(story: VideoBaseStoryFetchedEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertVideoDetails(details: List<VideoDetailItemEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoDetail(detail: VideoDetailItemEntity): Long

    @Query("DELETE FROM video_detail_1 WHERE baseStoryId = :baseStoryId")
    suspend fun deleteVideoDetailsByBaseStory(baseStoryId: Long)

    /**
     * Returns the rows of the base story given as filteredStoryId, leaving out the row whose
     * storyId equals it. In SQLite, LIMIT -1 means no limit, so every row from offset onward comes
     * back; for example, offset 20 skips the first twenty.
     */
    @Query("SELECT * FROM video_detail_1 WHERE storyId != :filteredStoryId AND baseStoryId = :filteredStoryId ORDER BY rank ASC, id ASC LIMIT -1 OFFSET :offset")
    fun getVideoDetailsPaged(offset: Int, filteredStoryId: Long): DataSource.Factory<Int, VideoDetailItemEntity>

    @Query("SELECT count(baseStoryId) FROM video_base_story WHERE baseStoryId = :baseStoryId")
    suspend fun getBaseStoryCount(baseStoryId: Long): Int

    @Query("UPDATE video_detail_1 SET rank = :rank WHERE storyId IN (:storyIds)")
    fun updateDetailRanks(storyIds: List<Long>)

    @Query("DELETE FROM video_base_story")
    suspend fun deleteAllBaseStories()

    @Query("DELETE FROM video_detail_1")
    suspend fun deleteAllDetails()

    @Transaction
    suspend fun deleteAllVideoData() {
        deleteAllDetails()
        deleteAllBaseStories()
    }
}
