/*
 * Supplies the city list for a key as a NetworkBoundResource. It always asks to fetch and calls
 * the city-list API with the stored upgraded flag. It stores any server city limit in preferences,
 * maps the cities to entities, saves them and then clears the upgraded flag. Results are read back
 * through the getAllCities database flow.
 */
package app.factory5

import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import com.valbeto.libraries.cityselectioncommon.data.remote.CityListDTO
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class CityListNetworkBoundResource(
    private val repository: LocationSelectionRepository,
    private val key: String
) : NetworkBoundResource<CityListDTO, List<CityDataEntity>>() {

    override suspend fun fetchFromNetwork(): CityListDTO {
        // The flag is read before the request so the API call carries the current upgraded state,
        // and saveCallResult clears it only after the cities are stored.
        val isUpgraded = repository.onboardingLocalDataSource.isUserUpgraded()
        return repository.locationSelectionRemoteDataSource.locationSelectionApi.fetchCities(
            isUpgradedUser = isUpgraded,
            stateIds = key
        )
    }

    override fun loadFromDb(): Flow<List<CityDataEntity>> {
        return repository.locationSelectionLocalDataSource.cityDataDao.getCities()
    }

    override suspend fun processResponse(response: CityListDTO): List<CityDataEntity> {
        // Store the selection limit sent by the server, when present
        response.cityLimit?.let {
            val settings = repository.locationSelectionLocalDataSource.locationSharedPreferences.get()
            settings.citySelectionLimit = it.toInt()
        }

        return response.cities.map {
            CityDataEntity(
                it.id,
                it.name,
                it.engName,
                it.section,
                it.selected,
                it.selected,
                it.stateId,
                it.stateName
            )
        }
    }

    override suspend fun saveCallResult(data: List<CityDataEntity>) {
        repository.locationSelectionLocalDataSource.cityDataDao.insertCityList(data)
        repository.onboardingLocalDataSource.clearUserUpgraded()
    }

    /**
     * Returns true whatever the cached data holds, so every load goes to the network.
     */
    override suspend fun shouldFetch(data: List<CityDataEntity>?) = true

    override fun shouldEmitFromDbOnNetworkSuccessOnly(): Boolean {
        return true
    }
}
