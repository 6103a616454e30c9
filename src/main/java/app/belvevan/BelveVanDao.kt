/*
 * Room DAO of the city_edition table (each city with the edition codes it reads), implemented by
 * BelveVanDao2. clearAndInsertBelveVanList replaces the whole list in one transaction through
 * ClearAndInsertDefaultImpls.
 */
package app.belvevan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.epaper.commons.belvevan.localdatasource.BelveVanEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BelveVanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBelveVanList(cities: List<BelveVanEntity>)

    @Query("DELETE FROM city_edition")
    suspend fun deleteAll()

    @Transaction
    suspend fun clearAndInsertBelveVanList(cities: List<BelveVanEntity>)

    @Query("SELECT * FROM city_edition")
    fun getAllCityEditions(): Flow<List<BelveVanEntity>>

    object ClearAndInsertDefaultImpls {
        @JvmStatic
        suspend fun clearAndInsertDefault(dao: BelveVanDao, cities: List<BelveVanEntity>) {
            dao.deleteAll()
            dao.insertBelveVanList(cities)
        }
    }
}
