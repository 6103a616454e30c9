/*
 * Room access to the ralmeto_info table: a transactional batch insert, and a Flow of all rows
 * that re-emits whenever the table changes.
 */
package ralmeto.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RalmetoInfoDao {
    @Transaction
    fun insertAll(nonEmptyList: List<RalmetoInfoEntity>)

    @Query("SELECT * from ralmeto_info")
    fun getAll(): Flow<List<RalmetoInfoEntity>>
}
