/*
 * Room data-access interface for image story rows grouped by widget. A widget's rows can be
 * observed as a Flow in insertion order (autoId ascending), read one at a time by image story id,
 * or replaced as a set. clearAndInsertEntities runs the delete and the insert in one transaction,
 * so both commit together.
 */
package app.imagestory.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ImageStoryWidgetDao {
    @Query("SELECT * FROM image_story_entity WHERE widgetId=:widgetId ORDER BY autoId ASC")
    fun observeByWidgetId(widgetId: Long): Flow<List<ImageStoryEntity>>

    @Query("SELECT * FROM image_story_entity WHERE imgStoryId=:imageStoryId")
    fun getByImgStoryId(imageStoryId: Long): ImageStoryEntity

    /**
     * REPLACE overwrites any existing row whose key clashes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntities(stories: List<ImageStoryEntity>)

    @Query("DELETE FROM image_story_entity WHERE widgetId=:widgetId")
    suspend fun deleteByWidgetId(widgetId: Long)

    // Removes the widget's stories, then inserts the new ones
    @Transaction
    suspend fun clearAndInsertEntities(widgetId: Long, stories: List<ImageStoryEntity>) {
        deleteByWidgetId(widgetId)
        insertEntities(stories)
    }
}
