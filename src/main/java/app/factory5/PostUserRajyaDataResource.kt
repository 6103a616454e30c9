/*
 * Posts a rajya selection request. On the response, it removes the cached cities listed in the
 * request's removeStates and then inserts the returned city order list.
 */
package app.factory5

import com.valbeto.features.locationselection.data.remotedatasource.RajyaSelectionRequestDTO
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import network.datasources.NetworkOnlyResource

class PostUserRajyaDataResource(
    private val repository: LocationSelectionRepository,
    private val request: RajyaSelectionRequestDTO
) : NetworkOnlyResource<SaveRajyaResponseDTO, SaveRajyaResponseDTO>() {

    override suspend fun processResponse(response: SaveRajyaResponseDTO): SaveRajyaResponseDTO {
        // The deletion runs before the order insert, so rows for removed selections are already
        // gone when the new order rows are written.
        repository.locationSelectionLocalDataSource.cityDataDao.clearStateCities(
            request.removeStates
        )
        repository.clearAndInsertRajyaCityOrderList(response.cityOrderList)
        return response
    }

    override suspend fun fetchFromNetwork(): SaveRajyaResponseDTO {
        return repository.locationSelectionRemoteDataSource.locationSelectionApi.saveRajyaSelection(request)
    }
}
