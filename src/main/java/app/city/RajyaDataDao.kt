/*
 * Room access to the rajya_data table, where each row carries two selection flags, localSelect and
 * selected. Rows are either replaced wholesale by clearAndInsertRajyaDataList or upserted one by
 * one through setRajyaSelection, which uses findId to choose between update and insert. Reads
 * either observe the whole table as a Flow or fetch the selected rows once.
 */
package app.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RajyaDataDao {

    // ------------------------------
    // Insert / Update operations
    // ------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRajyaData(rajyaData: RajyaDataEntity)

    /**
     * REPLACE overwrites any row with the same primary key, both selection flags included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRajyaDataList(rajyaDataList: List<RajyaDataEntity>)

    /**
     * Sets only localSelect; selected keeps its stored value.
     */
    @Query("UPDATE rajya_data SET localSelect=:selection WHERE id = :rajyaId")
    suspend fun updateLocalSelection(rajyaId: Long, selection: Boolean)

    @Query("UPDATE rajya_data SET localSelect=:selection, selected=:selection WHERE id = :rajyaId")
    suspend fun updateLocalAndSelected(rajyaId: Long, selection: Boolean)

    @Query("UPDATE rajya_data SET selected=1, localSelect=1 WHERE id IN (:rajyaIds)")
    suspend fun selectByIds(rajyaIds: List<Long>)

    // ------------------------------
    // Queries
    // ------------------------------

    @Query("SELECT * FROM rajya_data")
    fun observeRajyaDataList(): Flow<List<RajyaDataEntity>>

    @Query("SELECT distinct(id) FROM rajya_data WHERE selected")
    suspend fun getSelectedIds(): List<Long>

    @Query("SELECT * FROM rajya_data WHERE localSelect = 1")
    suspend fun getLocallySelectedRajyaData(): List<RajyaDataEntity>

    /**
     * Matches either flag, so a row marked only through updateLocalSelection appears here but not
     * in getSelectedIds or countSelected.
     */
    @Query("SELECT * FROM rajya_data WHERE localSelect = 1 OR selected = 1")
    suspend fun getSelectedRajyaDataList(): List<RajyaDataEntity>

    @Query("SELECT count(*) FROM rajya_data WHERE selected")
    suspend fun countSelected(): Int

    // ------------------------------
    // Clear operations
    // ------------------------------

    @Query("UPDATE rajya_data SET selected=0, localSelect=0")
    suspend fun clearSelection()

    /**
     * Inside one transaction a failed insert rolls back the delete instead of leaving the table
     * empty.
     */
    @Transaction
    suspend fun clearAndInsertRajyaDataList(rajyaDataList: List<RajyaDataEntity>) {
        deleteAll()
        insertRajyaDataList(rajyaDataList)
    }

    // ------------------------------
    // Helper methods
    // ------------------------------

    /** Updates the selection of a stored row, or inserts the entity when its id is not stored yet. */
    @Transaction
    suspend fun setRajyaSelection(rajyaData: RajyaDataEntity) {
        // For a stored row, isActive becomes both flags: false clears localSelect and selected
        // together.
        findId(rajyaData.rajyaId)?.let { id ->
            updateLocalAndSelected(id, rajyaData.isActive)
        } ?: insertRajyaData(rajyaData)
    }

    @Transaction
    suspend fun updateOrInsertRajyaDataListSequentially(rajyaDataList: List<RajyaDataEntity>) {
        // Items run in list order within the same transaction, so later items see rows inserted by
        // earlier ones.
        rajyaDataList.forEach { rajyaData ->
            setRajyaSelection(rajyaData)
        }
    }

    // Used by the transaction methods above
    @Query("SELECT id FROM rajya_data WHERE id = :rajyaId")
    suspend fun findId(rajyaId: Long): Long?

    @Query("DELETE FROM rajya_data")
    suspend fun deleteAll()
}
