/*
 * Stores which cities and which states are selected in their Room DAOs. Each save runs on the IO
 * dispatcher and replaces the whole previous selection.
 */
package di.feature

import app.city.CityDataDao
import app.city.RajyaCityOrderDao
import app.city.RajyaDataDao
import app.database.migration.RemoteFetcher
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.settings4.SettingsPreferences
import androidx.room.RoomDatabase
import androidx.room.withTransaction

class LocationSelectionLocalDataSource(
    val iDatabase: RemoteFetcher,
    val cityDataDao: CityDataDao,
    val rajyaDataDao: RajyaDataDao,
    val rajyaCityOrderDao: RajyaCityOrderDao,
    val locationSharedPreferences: dagger.Lazy<SettingsPreferences>,
) {
    val database get() = iDatabase as RoomDatabase
    val cityDao get() = cityDataDao
    val rajyaDao get() = rajyaDataDao
    val settingsProvider get() = locationSharedPreferences
    val locationPreferences get() = locationSharedPreferences

    /**
     * This parser accepts lenient JSON and skips unknown keys instead of failing on them.
     */
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Clears all city selections and marks the provided city IDs as selected.
     */
    suspend fun saveSelectedCities(cityIds: List<Long>) {
        // The clear must run before the select, or old selections would remain. Passing an empty
        // list leaves no city selected.
        withContext(IO) {
            database.withTransaction {
                cityDataDao.clearCitySelection()
                cityDataDao.selectCities(cityIds)
            }
        }
    }

    /**
     * Clears all state/rajya selections and marks the provided IDs as selected.
     */
    suspend fun saveSelectedRajya(rajyaIds: List<Long>) {
        // Works the same way as the city save: an empty list clears every state selection, and any
        // id without a row selects nothing.
        withContext(IO) {
            database.withTransaction {
                rajyaDataDao.clearSelection()
                rajyaDataDao.selectByIds(rajyaIds)
            }
        }
    }
}
