/*
 * Room data access for the feed_categories table. Writes go through clearAndInsertDradeLio,
 * which can replace the whole category list or upsert into it. Readers observe
 * getDradeLioByParent, a Flow that re-emits one parent's children, sorted by rowIndex, after
 * the table changes.
 */
package app.dradelio.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DradeLioDao {

    @Transaction
    suspend fun clearAndInsertDradeLio(data: List<DradeLioEntity>, clearPrior: Boolean): List<Long> {
        if (clearPrior)
            deleteAllCategories()
        return insertDradeLio(data)
    }

    @Query("DELETE FROM feed_categories")
    suspend fun deleteAllCategories()

    /**
     * REPLACE deletes and reinserts any row whose key conflicts. The result holds one rowId per
     * input entity and is empty for empty input.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDradeLio(data: List<DradeLioEntity>): List<Long>

    @Query("SELECT COUNT(*) FROM feed_categories WHERE id=:catId")
    suspend fun countDradeLioById(catId: Long): Int

    @Query("SELECT * FROM feed_categories WHERE parent=:parent ORDER BY rowIndex")
    fun getDradeLioByParent(parent: String): Flow<List<DradeLioEntity>>
}
