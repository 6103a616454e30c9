/*
 * Sends the device's location and its geocoded addresses to the server, which answers with the
 * state and city it knows them by, if any. The returned city order list is written to the local
 * table through the repository, as the city save does.
 */
package app.factory5

import com.valbeto.features.locationselection.data.remotedatasource.GpsLocationRequestDTO
import com.valbeto.features.locationselection.data.remotedatasource.GpsResponseDTO
import network.datasources.NetworkOnlyResource

class GpsLocationValidator(
    private val repository: LocationSelectionRepository,
    private val request: GpsLocationRequestDTO
) : NetworkOnlyResource<GpsResponseDTO, GpsResponseDTO>() {

    override suspend fun processResponse(response: GpsResponseDTO): GpsResponseDTO {
        repository.clearAndInsertRajyaCityOrderList(response.rajyaNCitiesOrderList)
        return response
    }

    override suspend fun fetchFromNetwork(): GpsResponseDTO =
        repository.locationSelectionRemoteDataSource.locationSelectionApi.saveGpsLocation(request)
}
