/*
 * Sends the user's chosen rajyas and cities to the server in one request. It then writes the
 * returned city order list to the local table through the repository.
 */
package app.factory5

import com.valbeto.features.locationselection.data.remotedatasource.CitySelectionData
import com.valbeto.features.locationselection.data.remotedatasource.CitySelectionRequestDTO
import com.valbeto.features.locationselection.data.remotedatasource.SaveCityResponseDTO
import network.datasources.NetworkOnlyResource

class PostUserCityDataResource(
    private val repository: LocationSelectionRepository,
    private val citySelection: CitySelectionData
) : NetworkOnlyResource<SaveCityResponseDTO, SaveCityResponseDTO>() {

    override suspend fun processResponse(response: SaveCityResponseDTO): SaveCityResponseDTO {
        repository.clearAndInsertRajyaCityOrderList(response.rajyaNCitiesOrderList)
        return response
    }

    override suspend fun fetchFromNetwork(): SaveCityResponseDTO {
        // The id list holds every rajya id first, then every city id, each in list order. For
        // example, rajyas 1 and 2 with city 10 give [1, 2, 10], and two empty lists send an empty
        // list.
        val details = citySelection.rajyList.map {
            it.id
        }.toMutableList().apply {
            addAll(
                citySelection.cityList.map { 
                    it.id
                }
            )
        }
        return repository.locationSelectionRemoteDataSource.locationSelectionApi.saveCitySelection(
            CitySelectionRequestDTO(
                details
            )
        )
    }
}
