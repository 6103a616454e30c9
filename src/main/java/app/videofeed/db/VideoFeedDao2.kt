/*
 * Room DAO for video feed items stored in video_feed_3. It is an abstract class so that
 * insertFeedItems can carry an upsert body. That method inserts with IGNORE and then passes the
 * rejected rows to an @Update, all inside one transaction.
 */
package app.videofeed.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity

@Dao
abstract class VideoFeedDao2 {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertFeedItemRows(items: List<VideoFeedItemEntity>): List<Long>

    @Transaction
    open suspend fun insertFeedItems(items: List<VideoFeedItemEntity>): List<Long> {
        val insertResults = insertFeedItemRows(items)
        // Rows that were ignored on insert (-1) already exist and get updated instead
        val failed = ArrayList<VideoFeedItemEntity>()
        // insertResults lines up with items by index, so results [5, -1, 7] send only the second
        // item to the update.
        items.forEachIndexed { index, item ->
            if (insertResults[index] == -1L) failed.add(item)
        }
        updateFeedItems(failed)
        // The returned list still holds -1 for rows that were updated rather than inserted.
        return insertResults
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFeedItem(item: VideoFeedItemEntity): Long

    @Update
    abstract suspend fun updateFeedItems(items: List<VideoFeedItemEntity>)

    @Query("SELECT * FROM video_feed_3 WHERE storyId != :filteredStoryId ORDER BY rank ASC, id ASC")
    abstract fun getFeedItemsExcludingStory(filteredStoryId: Long): DataSource.Factory<Int, VideoFeedItemEntity>

    /**
     * Counts the rows that match any of the storyIds or any of the mediaIds.
     */
    @Query("SELECT count(storyId) FROM video_feed_3 WHERE (storyId IN (:storyIds)) OR (mediaId IN (:mediaIds))")
    abstract fun countMatchingFeedItems(storyIds: ArrayList<Long>, mediaIds: ArrayList<String>): Int

    @Query("UPDATE video_feed_3 SET rank = :rank WHERE storyId IN (:storyIds)")
    abstract suspend fun updateFeedRanks(storyIds: List<Long>)

    @Query("DELETE FROM video_feed_3")
    abstract suspend fun deleteAllFeedItems()
}
