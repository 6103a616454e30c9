/*
 * The rashi (horoscope) list that RalmetoViewModel shows: the stored signs with their page head,
 * refreshed from the network on each collection (RalmetoNetworkBoundResource) and wrapped with the
 * stored page head by RalmetoLocalFlow.
 */
package horoscope

import app.domain.usecase.FlowUseCase
import app.lanvivik.DbRalmeto
import app.lorsano.RalmetoLocalFlow
import app.lorsano.RalmetoNetworkBoundResource
import app.lorsano.RalmetoRepository
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObserveRashifalUseCase(
    private val ralmetoRepository: RalmetoRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, DbRalmeto>(dispatcher) {

    override fun execute(param: Unit): Flow<Result<DbRalmeto>> =
        RalmetoLocalFlow(RalmetoNetworkBoundResource(ralmetoRepository).asFlow(), ralmetoRepository)
}
