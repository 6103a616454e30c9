/*
 * Room access to the city_suggestion table: suggestions are written as a full replacement list and
 * read back as a Flow that emits the current table.
 */
package app.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.city.CitySuggestionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CitySuggestionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCitySuggestions(suggestions: List<CitySuggestionEntity>)

    @Query("DELETE FROM city_suggestion")
    suspend fun deleteAll()

    /**
     * Delete and insert share a transaction, so a failed insert keeps the previous suggestions.
     */
    @Transaction
    suspend fun clearAndInsertCityDataList(cityDataList: List<CitySuggestionEntity>) {
        deleteAll()
        insertCitySuggestions(cityDataList)
    }

    @Query("SELECT * FROM city_suggestion")
    fun observeCitySuggestions(): Flow<List<CitySuggestionEntity>>
}
