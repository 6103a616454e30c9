/*
 * Room access to subcategory story rows keyed by catId: a type-filtered observer plus a
 * delete-then-insert swap done in one transaction.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SubCatStoryDao {

    @Query("SELECT * FROM sub_cat_story_entity where catId=:catId AND type IN (:supportedTypes)")
    fun observeSubCatStories(catId: String, supportedTypes: List<String>): Flow<List<SubCatStoryEntity>>

    /**
     * REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntities(entities: List<SubCatStoryEntity>)

    @Query("DELETE from sub_cat_story_entity where catId= :catId")
    suspend fun deleteByCat(catId: String)

    @Transaction
    suspend fun clearAndInsertEntities(catId: String, entities: List<SubCatStoryEntity>) {
        // If the insert throws, the transaction rolls back, so the old rows for catId remain.
        deleteByCat(catId)
        insertEntities(entities)
    }
}
