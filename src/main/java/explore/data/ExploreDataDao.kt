/*
 * Room DAO for the explore_data table. It can bulk insert rows, replacing any that conflict,
 * observe all rows as a Flow, run a full-text search, and delete everything.
 * clearAndInsertExploreDataList wraps the delete and insert in one transaction, so observers never
 * see the table half-filled.
 */
package explore.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ExploreDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<ExploreDataEntity>)

    @Query("SELECT * FROM explore_data")
    fun observeAll(): Flow<List<ExploreDataEntity>>

    /**
     * Returns explore_data rows whose autoId equals the docid of an FTS row matching query, using
     * SQLite FTS MATCH syntax. This call is not suspend, so it blocks the calling thread.
     */
    @Query("SELECT * FROM explore_data JOIN explore_data_fts ON (explore_data.autoId = explore_data_fts.docid) WHERE explore_data_fts MATCH :query")
    @Transaction
    fun searchExploreData(query: String): ArrayList<ExploreDataEntity>

    @Query("DELETE FROM explore_data")
    suspend fun clearExploreData()

    // Replaces all stored explore data with the given list in one transaction.
    @Transaction
    suspend fun clearAndInsertExploreDataList(items: ArrayList<ExploreDataEntity>) {
        clearExploreData()
        insertAll(items)
    }

}
