/*
 * Room DAO for the categories_preference table. It offers reactive and one-shot reads of the
 * selected ids, plus two transactional helpers. One rewrites the selection flags and the other
 * replaces the whole table.
 */
package app.cysatra.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryPreferenceDao {

    /**
     * A row whose key already exists is overwritten rather than failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(category: List<CysaTraDataEntity>)

    @Query("DELETE FROM categories_preference")
    suspend fun deleteAll()

    /**
     * selected DESC puts selected rows before unselected ones, and rowIndex then orders rows
     * within each group.
     */
    @Query("SELECT * FROM categories_preference ORDER BY selected  DESC , rowIndex")
    fun getAllOrdered(): Flow<List<CysaTraDataEntity>>

    @Query("SELECT id FROM categories_preference WHERE selected=1")
    fun getSelectedIdsFlow(): Flow<List<Long>>

    @Query("SELECT id FROM categories_preference WHERE selected=1")
    suspend fun getSelectedIds(): List<Long>

    @Query("UPDATE categories_preference SET selected = 0  WHERE id NOT IN (:categoriesId)")
    suspend fun deselectNotIn(categoriesId: List<Long>)

    @Query("UPDATE categories_preference SET selected = 1 WHERE id IN (:categoriesId)")
    suspend fun selectIn(categoriesId: List<Long>)

    /**
     * Both updates commit together. With an empty list, nothing is selected and NOT IN matches
     * every row, so all rows end up unselected.
     */
    @Transaction
    suspend fun updateCategories(
        categories: List<Long>,
    ) {
        selectIn(categories)
        deselectNotIn(categoriesId = categories)
    }

    /**
     * Running the delete and insert as one transaction means a failed insert rolls back the
     * delete.
     */
    @Transaction
    suspend fun clearAndInsertCategories(categories: List<CysaTraDataEntity>) {
        deleteAll()
        insertCategories(categories)
    }
}
