/*
 * Does for the rajya list what the city resource does for cities. It fetches from the rajya-list
 * API with the stored upgraded flag, maps each item to a RajyaDataEntity, inserts the rows and
 * clears the upgraded flag. Results are read back through getAllRajya.
 */
package app.factory5

import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity
import com.valbeto.libraries.cityselectioncommon.data.remote.RajyaListDTO
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class RajyaListNetworkBoundResource(
    private val repository: LocationSelectionRepository
) : NetworkBoundResource<RajyaListDTO, List<RajyaDataEntity>>() {

    override suspend fun fetchFromNetwork(): RajyaListDTO {
        val isUpgraded = repository.onboardingLocalDataSource.isUserUpgraded()
        return repository.locationSelectionRemoteDataSource.locationSelectionApi.fetchRajyaList(isUpgraded)
    }

    override fun loadFromDb(): Flow<List<RajyaDataEntity>> {
        return repository.locationSelectionLocalDataSource.rajyaDataDao.observeRajyaDataList()
    }

    override suspend fun processResponse(response: RajyaListDTO): List<RajyaDataEntity> {
        return response.list.map {
            RajyaDataEntity(
                it.id,
                it.name,
                it.engName,
                it.iconUrl,
                it.section,
                it.selected,
                it.selected,
                it.cityCount
            )
        }
    }

    override suspend fun saveCallResult(data: List<RajyaDataEntity>) {
        // The upgraded flag is cleared after the insert, so if the insert throws, the flag stays
        // set for the next fetch.
        repository.locationSelectionLocalDataSource.rajyaDataDao.insertRajyaDataList(data)
        repository.onboardingLocalDataSource.clearUserUpgraded()
    }

    /**
     * Always true, so cached rows never hold back a fetch.
     */
    override suspend fun shouldFetch(data: List<RajyaDataEntity>?) = true

    override fun shouldEmitFromDbOnNetworkSuccessOnly(): Boolean {
        return true
    }
}
