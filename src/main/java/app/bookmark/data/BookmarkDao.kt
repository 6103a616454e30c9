/*
 * Room data access for the bookmark_feed table: it reads bookmark items in insertion order and
 * inserts and deletes rows by story, by category, or all at once.
 */
package app.bookmark.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo

@Dao
abstract class BookmarkDao {

    @Transaction
    @Query("SELECT F.* FROM bookmark_feed AS F WHERE screenCatId = -3 AND type IN (:supportedFeedItemTypes) ORDER BY F.autoId ASC")
    abstract fun getFeedByCategory(supportedFeedItemTypes: ArrayList<String>): BookmarkFeedDataSourceFactory

    /**
     * Rows that conflict with an existing row are skipped. Room returns -1 for each skipped row in
     * the returned id list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAll(journals: List<BookmarkFeedWithScreenInfo>): List<Long>

    @Query("DELETE FROM bookmark_feed WHERE storyId=:storyId AND screenCatId = -3")
    abstract suspend fun deleteByStoryId(storyId: Long)

    @Query("DELETE FROM bookmark_feed WHERE screenCatId =:screenCatId")
    abstract suspend fun deleteByScreenCatId(screenCatId: Long)

    /**
     * Clears every bookmark row in all categories.
     */
    @Query("DELETE FROM bookmark_feed")
    abstract suspend fun deleteAll()
}
