/*
 * Room access to stored sub-category metadata by category id: insert overwrites a row whose key
 * conflicts, findByCategoryId observes at most one row as a Flow, and deleteByCategoryId removes
 * every row for that id.
 */
package app.subcategory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.appcoredatabase.subcategory.SubCategoryMetaEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SubCategoryMetaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SubCategoryMetaEntity)

    @Query("SELECT * FROM sub_category_meta_entity WHERE categoryId = :categoryId LIMIT 1")
    fun findByCategoryId(categoryId: Long): Flow<SubCategoryMetaEntity?>

    @Query("DELETE FROM sub_category_meta_entity WHERE categoryId = :categoryId")
    suspend fun deleteByCategoryId(
        categoryId: Long,
    )
}
