/*
 * Wraps the city, rajya and rajya-city-order DAOs so callers can store city and rajya lists, read
 * which entries are selected and clear selections. Both write methods skip a null or empty list,
 * so an empty input leaves the stored rows as they are.
 */
package cityselection

import app.city.CityDataDao
import app.city.RajyaCityOrderDao
import app.city.RajyaDataDao
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity

class LocationCommonLocalDatasource(
    val cityDataDao: CityDataDao,
    val rajyaDataDao: RajyaDataDao,
    val rajyaCityOrderDao: RajyaCityOrderDao,
) {

    suspend fun insertCityRajyaDataList(
        cityDataEntityList: List<CityDataEntity?>?,
        rajyaDataEntityList: List<RajyaDataEntity?>?
    ) {
        cityDataEntityList?.let { cityDataList ->
            if (cityDataList.isNotEmpty()) {
                cityDataDao.insertCityList(cityDataList.filterNotNull())
            }
        }
        rajyaDataEntityList?.let { rajyaDataList ->
            if (rajyaDataList.isNotEmpty()) {
                rajyaDataDao.insertRajyaDataList(rajyaDataList.filterNotNull())
            }
        }
    }

    /**
     * Cities go through replaceAllCities and rajya rows through updateRajyaDataList; an empty city
     * list does not clear the existing cities.
     */
    suspend fun resetAndUpdateCityRajyaDataList(
        cityDataEntityList: List<CityDataEntity>?,
        rajyaDataEntityList: List<RajyaDataEntity?>?
    ) {
        cityDataEntityList?.let { cities ->
            if (cities.isNotEmpty()) {
                cityDataDao.replaceAllCities(cities)
            }
        }
        rajyaDataEntityList?.let { rajyaList ->
            if (rajyaList.isNotEmpty()) {
                rajyaDataDao.updateOrInsertRajyaDataListSequentially(rajyaList.filterNotNull())
            }
        }
    }

    suspend fun getSelectedCityRajyaIds(): List<Long> {
        // City ids come first, then rajya ids, in one list; an id present in both appears twice.
        val cityIds = cityDataDao.getSelectedIds().toMutableList()
        cityIds.addAll(rajyaDataDao.getSelectedIds())
        return cityIds
    }

    suspend fun isAnyCityRajyaSelected(): Boolean {
        // The city count is queried only when no rajya is selected.
        return rajyaDataDao.countSelected() > 0 || cityDataDao.countSelected() > 0
    }

    /**
     * The three DAO calls run one after another with no transaction here, so a failure partway
     * keeps the earlier steps.
     */
    suspend fun deleteAllRajyaCitiesAndOrder() {
        cityDataDao.clearCitySelection()
        rajyaDataDao.clearSelection()
        rajyaCityOrderDao.clearOrder()
    }
}
