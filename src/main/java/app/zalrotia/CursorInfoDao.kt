/*
 * Room access to the stored pagination cursor of each feed.
 */
package app.zalrotia

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity

@Dao
interface CursorInfoDao {

    /**
     * A row that conflicts on a key is replaced as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCursor(cursorInfo: CursorInfoEntity)

    /**
     * Returns null when no row exists for feedId; updateCursor below changes only existing rows,
     * so a feed without a row needs insertCursor first.
     */
    @Query("SELECT * FROM cursor_info where feedId = :feedId")
    suspend fun getCursor(feedId: Long): CursorInfoEntity?

    @Query("UPDATE cursor_info SET nextCursor=:nextCursor, isEndReached=:isEndReached WHERE feedId = :feedId")
    suspend fun updateCursor(feedId: Long, nextCursor: String?, isEndReached: Boolean)
}
