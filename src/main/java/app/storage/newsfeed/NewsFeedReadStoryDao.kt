/*
 * Room DAO for the read-story table, covering insert, listing, counting, deletion by id or in
 * full, and trimming of the oldest rows.
 */
package app.storage.newsfeed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity

@Dao
abstract interface NewsFeedReadStoryDao {

    /**
     * Not suspend, so it has to run off the main thread, because Room rejects main-thread queries
     * by default.
     */
    @Query("SELECT COUNT(*) FROM news_feed_read_story")
    abstract fun countReadStories(): Int

    @Query("DELETE FROM news_feed_read_story WHERE storyId IN (:storyIds)")
    abstract suspend fun deleteReadStoriesByIds(storyIds: List<Long>)

    @Query("DELETE FROM news_feed_read_story")
    abstract suspend fun deleteAllReadStories()


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertReadStory(readStory: NewsFeedReadStoryEntity)

    /**
     * Deletes every row whose createAt is among the N oldest values, so rows tied at the cutoff go
     * too: with a limit of 2 and createAt values 1, 2, 2, all three rows are removed.
     */
    @Query(
        "DELETE FROM news_feed_read_story \nWHERE createAt IN (  SELECT createAt   FROM news_feed_read_story   ORDER BY createAt ASC   LIMIT :recordsToDelete )"
    )
    /**
     * Also blocking, with the same main-thread limit.
     */
    abstract fun deleteOldestReadStories(recordsToDelete: Int)

    @Query("SELECT * FROM news_feed_read_story")
    abstract suspend fun getAllReadStories(): List<NewsFeedReadStoryEntity>

    companion object

}
