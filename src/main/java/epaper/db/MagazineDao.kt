/*
 * Room DAO for magazine rows; the Flow query re-emits the full id-ordered list whenever the table
 * changes.
 */
package epaper.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.epaper.magazine.data.MagazineInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface MagazineDao {

    @Transaction
    fun insertAll(magazines: List<MagazineInfo>)

    @Transaction
    fun replaceAll(magazines: List<MagazineInfo>)

    @Query("SELECT * from magazineinfo ORDER BY id")
    fun getAllMagazines(): Flow<List<MagazineInfo>>

}
