/*
 * Room access for the city_data_v2 table; some reads also pull the selected rows from rajya_data.
 * Each city row carries two flags, selected and localSelect, and most writes set or clear them by
 * id or by state id. The @Transaction default methods pair a lookup or clear with a write, so each
 * pair commits or rolls back as one unit. Flow reads re-emit on table changes, and suspend reads
 * return one snapshot.
 */
package app.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CityDataDao {
    /**
     * UNION merges the selected ids of both tables and drops duplicates, and the ascending sort
     * makes the limit keep the smallest ones. Example: rajya 3 and 7, cities 5 and 7, limit 2
     * gives [3, 5].
     */
    @Query(
        "SELECT union_data.locationId FROM ( " +
            "SELECT distinct(id) as locationId FROM rajya_data WHERE selected " +
            "UNION  " +
            "SELECT distinct(id) as id FROM city_data_v2 WHERE selected" +
            ") as union_data " +
            "ORDER BY union_data.locationId ASC LIMIT :limit",
    )
    suspend fun getSelectedLocationIds(limit: Long): List<Long>

    @Query("SELECT distinct(id) FROM city_data_v2 WHERE selected")
    suspend fun getSelectedIds(): List<Long>

    /**
     * Clears both flags on every city row, not only the selected ones.
     */
    @Query("UPDATE city_data_v2 SET selected=0, localSelect=0")
    suspend fun clearCitySelection()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCityList(cityList: List<CityDataEntity>)

    @Transaction
    suspend fun replaceAllCities(cityList: List<CityDataEntity>)

    @Query("SELECT * FROM city_data_v2")
    fun getCities(): Flow<List<CityDataEntity>>

    /**
     * Rajya rows have no state columns, so they supply 0 and NULL to line up with the city
     * columns. UNION also drops rows that are identical in every column.
     */
    @Query("SELECT rajya_data.autoId as autoId, rajya_data.id as id, rajya_data.dispName as dispName, rajya_data.engName as engName, rajya_data.section as section, rajya_data.selected as selected, rajya_data.localSelect as localSelect, 0 as stateId, NULL as stateName FROM rajya_data WHERE selected  UNION  SELECT city_data_v2.autoId as autoId, city_data_v2.id as id, city_data_v2.dispName as dispName, city_data_v2.engName as engName, city_data_v2.section as section, city_data_v2.selected as selected, city_data_v2.localSelect as localSelect, city_data_v2.stateId as stateId, city_data_v2.stateName as stateName FROM city_data_v2 WHERE selected ")
    suspend fun getAllSelectedCities(): List<CityDataEntity>

    @Query("SELECT * FROM city_data_v2 WHERE localSelect = 1")
    suspend fun getLocalSelectedCities(): List<CityDataEntity>

    @Query("SELECT count(*) FROM city_data_v2 WHERE localSelect")
    suspend fun countLocalSelected(): Int

    @Query("SELECT count(*) FROM city_data_v2 WHERE selected")
    suspend fun countSelected(): Int

    @Query("SELECT * FROM city_data_v2 WHERE selected = 1")
    suspend fun getSelectedCities(): List<CityDataEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCity(city: CityDataEntity)

    @Query("UPDATE city_data_v2 SET localSelect=:selection, selected=:selection WHERE id = :cityId")
    suspend fun updateSelectionAndLocal(cityId: Long, selection: Boolean)

    @Query("SELECT id FROM city_data_v2 WHERE id = :cityId LIMIT 1")
    suspend fun existsById(cityId: Long): Long?

    // Updates the stored city if it exists, else inserts it.
    @Transaction
    suspend fun updateCitySelectionState(city: CityDataEntity, selection: Boolean) {
        val existingId = existsById(city.cityId)
        // An existing row has only its two flags updated, and its other columns stay as stored. A
        // new city is inserted as given, so the selection argument is not applied to it.
        if (existingId != null) {
            updateSelectionAndLocal(existingId, selection)
        } else {
            insertCity(city)
        }
    }

    @Query("UPDATE city_data_v2 SET selected=:selection WHERE id = :cityId")
    suspend fun updateSelection(cityId: Long, selection: Boolean)

    @Query("UPDATE city_data_v2 SET localSelect=:selection WHERE id = :cityId")
    suspend fun updateLocalSelection(cityId: Long, selection: Boolean)

    // Updates the stored city if it exists, else inserts it.
    @Transaction
    suspend fun updateCityLocalSelection(city: CityDataEntity, selection: Boolean) {
        val existingId = existsById(city.cityId)
        if (existingId != null) {
            // For an existing row only the selected flag is written and localSelect keeps its
            // value; a new city is inserted as given.
            updateSelection(existingId, selection)
        } else {
            insertCity(city)
        }
    }

    /**
     * Sets both flags for every listed id; ids with no row are left untouched by the UPDATE.
     */
    @Query("UPDATE city_data_v2 SET selected=1, localSelect=1 WHERE id IN (:cityIds)")
    suspend fun selectCities(cityIds: List<Long>)

    /**
     * Clears both flags for every city whose stateId is listed.
     */
    @Query("UPDATE city_data_v2 SET selected=0, localSelect=0 WHERE stateId IN (:stateIds)")
    suspend fun clearStateCities(stateIds: List<Long>)

    @Query("DELETE FROM city_data_v2")
    suspend fun deleteAll()

    @Transaction
    suspend fun clearAndInsertCityDataList(cityDataList: List<CityDataEntity>) {
        // Both steps share one transaction, so observers never see the table empty between the
        // delete and the insert.
        deleteAll()
        insertCityList(cityDataList)
    }

    @Query("UPDATE city_data_v2 SET selected=0 WHERE selected")
    suspend fun clearSelected()

    @Transaction
    suspend fun resetAndUpdateCityDataList(cityList: List<CityDataEntity>) {
        clearSelected()
        cityList.forEach { city ->
            insertCityEntity(city)
        }
    }

    @Transaction
    suspend fun replaceCity(city: CityDataEntity) = updateCitySelectionState(city, true)

    @Transaction
    suspend fun insertCityEntity(city: CityDataEntity)

    @Transaction
    suspend fun replaceCities(cities: List<CityDataEntity>)

    fun getCityEntities(): Flow<List<CityNameItem>>
}
