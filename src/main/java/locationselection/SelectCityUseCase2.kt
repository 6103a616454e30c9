/*
 * Turns a CitySelectionData into a stream of results for submitting the user's city. Each execute
 * call builds a PostUserCityDataResource for those parameters and returns its flow.
 */
package locationselection

import app.domain.usecase.FlowUseCase
import app.factory5.LocationSelectionRepository
import app.factory5.PostUserCityDataResource
import app.network.result.Result
import com.valbeto.features.locationselection.data.remotedatasource.CitySelectionData
import com.valbeto.features.locationselection.data.remotedatasource.SaveCityResponseDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * 선택된 도시 정보로 PostUserCityDataResource 를 만들고
 * 그 결과를 flow 형태로 반환한다.
 */
class SelectCityUseCase2(
    private val repository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<CitySelectionData, SaveCityResponseDTO>(coroutineDispatcher) {

    override fun execute(parameters: CitySelectionData): Flow<Result<SaveCityResponseDTO>> {
        // The resource's flow is returned without any mapping, so Loading, Error and success
        // results reach callers exactly as the resource emits them. No PostRajyaSelectionFlow
        // wrapper sets cityCount on this path.
        return PostUserCityDataResource(
            repository = repository,
            citySelection = parameters
        ).asFlow()
    }
}
