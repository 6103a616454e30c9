/*
 * Each execute call builds a new network-bound resource and wraps its flow in RajyaListFlow.
 * Callers therefore get every Loading, Success or Error state with selected Rajyas listed first.
 */
package locationselection

import app.domain.usecase.FlowUseCase
import app.factory5.LocationSelectionRepository
import app.factory5.RajyaListNetworkBoundResource
import app.network.result.Result
import com.valbeto.features.locationselection.data.RajyaData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * RajyaListNetworkBoundResource 의 결과를
 * 정렬된 RajyaData 목록으로 변환해 반환한다.
 */
class GetRajyaListUseCase(
    private val repository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Boolean, List<RajyaData>>(coroutineDispatcher) {

    override fun execute(parameters: Boolean): Flow<Result<List<RajyaData>>> {
        val upstreamFlow = RajyaListNetworkBoundResource(
            repository = repository,
        ).asFlow()
        // RajyaListFlow starts no work until it is collected, and each collection collects the
        // upstream flow again.
        return RajyaListFlow(upstream = upstreamFlow)
    }
}
