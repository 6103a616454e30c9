/*
 * Room DAO for bottom sheets kept in app_open_bottom_sheet, with bottom_sheet_state holding
 * per-sheet state keyed by the same id. Both read queries left-join the state table, so a sheet
 * with no state row, or with state 0, still qualifies. They then filter by type, an inclusive
 * version window and an optional time window. Results come back in insertion order by autoId.
 * Inserts replace rows on key conflict, and the transactional helpers group several statements so
 * they commit together.
 */
package app.bottomsheet.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.bottomsheet.AppOpenBottomSheetEntity
import com.valbeto.libraries.appcoredatabase.bottomsheet.BottomSheetStateEntity

@Dao
interface BottomSheetDao {
    /**
     * Unlike the version-only query, this one also requires appSession plus one to be at most the
     * current session. A sheet stored with appSession 3 therefore first qualifies in session 4.
     */
    @Query("""
    SELECT A.* 
    FROM app_open_bottom_sheet AS A 
    LEFT JOIN bottom_sheet_state AS B 
    ON A.id = B.id 
    WHERE 
        (B.state IS NULL or (B.state = 0))
        AND A.type = :type 
        AND A.appSession + 1 <= :currentAppSession 
        AND A.minAppVersion <= :currentAppVersion 
        AND A.maxAppVersion >= :currentAppVersion 
        AND (A.startTime IS NULL or A.startTime <= :currentTime)
        AND (A.expiry IS NULL or A.expiry >= :currentTime)
    ORDER BY A.autoId ASC
    """
    )
    @Transaction
    suspend fun getBottomSheetsForSession(
        type: String,
        currentAppSession: Long,
        currentAppVersion: Long,
        currentTime: Long,
    ): List<BottomSheetEntity>

    @Query("""
    SELECT A.* 
    FROM app_open_bottom_sheet AS A 
    LEFT JOIN bottom_sheet_state AS B 
    ON A.id = B.id 
    WHERE 
        (B.state IS NULL or (B.state = 0))
        AND A.type = :type 
        AND A.minAppVersion <= :currentAppVersion 
        AND A.maxAppVersion >= :currentAppVersion
        AND (A.startTime IS NULL or A.startTime <= :currentTime)
        AND (A.expiry IS NULL or A.expiry >= :currentTime)
    ORDER BY A.autoId ASC
    """)
    @Transaction
    suspend fun getBottomSheetsForVersion(
        type: String,
        currentAppVersion: Long,
        currentTime: Long,
    ): List<BottomSheetEntity>


    @Query("SELECT * FROM app_open_bottom_sheet WHERE id = :id")
    suspend fun getBottomSheetById(id: String): BottomSheetEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBottomSheetStates(bottomSheetStates: List<BottomSheetStateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBottomSheets(bottomSheets: List<BottomSheetEntity>)

    @Query("DELETE FROM bottom_sheet_state")
    suspend fun deleteAllBottomSheetStates()

    @Query("DELETE FROM app_open_bottom_sheet")
    suspend fun deleteAllSheets()

    /**
     * Empties the state table before the sheet table inside one transaction, so the two tables are
     * cleared together.
     */
    @Transaction
    suspend fun clearAllBottomSheets(
        bottomSheets: BottomSheetEntitiesList
    ) {
        deleteAllBottomSheetStates()
        deleteAllSheets()
    }

    /**
     * Deleting first and then inserting leaves the sheet table holding exactly the given list.
     * State rows are not touched, so earlier states still apply to sheets whose ids come back.
     */
    @Transaction
    suspend fun clearAndInsertBottomSheetData(bottomSheets: List<BottomSheetEntity>) {
        deleteAllSheets()
        insertBottomSheets(bottomSheets)
    }

}

typealias BottomSheetEntitiesList = ArrayList<BottomSheetEntity>

typealias BottomSheetEntity = AppOpenBottomSheetEntity
