/*
 * Room DAO for cached story details: a reactive lookup by story id, an insert that replaces a row
 * with the same key, and an in-place update of one story's promptExecuted flag.
 */
package newsdetail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NewsDetailDao {

  /**
   * The Flow emits null while no row matches.
   */
  @Query("SELECT * FROM news_detail WHERE storyId=:storyId")
  fun findByStoryId(storyId: Long): Flow<NewsDetailEntity?>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(newsDetailEntity: NewsDetailEntity)

  @Query("UPDATE news_detail SET promptExecuted=:executed WHERE storyId = :storyId ")
  suspend fun updatePromptExecuted(storyId: Long, executed: Boolean)
}
