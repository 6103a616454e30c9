/*
 * Builds the city list stream for a String parameter. A CityListNetworkBoundResource over the
 * repository supplies entity results, and CityDataListFlow sorts and maps them into CityData
 * results.
 */
package locationselection

import com.valbeto.features.locationselection.data.CityData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.factory5.CityListNetworkBoundResource
import app.factory5.LocationSelectionRepository
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class CityListFlowUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<String, List<CityData>>(coroutineDispatcher) {

    override fun execute(parameters: String): Flow<Result<List<CityData>>> {
        // Each execute call builds a new resource and wrapper, so separate callers never share one
        // flow instance.
        return CityDataListFlow(
            CityListNetworkBoundResource(locationSelectionRepository, parameters).asFlow()
        )
    }
}
