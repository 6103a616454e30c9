/*
 * Exposes Explore data as a stream of ExploreResponse values. Each execute call builds a new
 * ExploreBoundResource over the shared sources and wraps its flow in ExploreDataFlow. The Unit
 * parameter carries nothing.
 */
package app.explore

import app.domain.usecase.FlowUseCase
import app.explore.repository.ExploreBoundResource
import app.explore.repository.ExploreDataFlow
import app.explore.repository.ExploreSources
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ExploreDataFlowUseCase(
    private val exploreDataRepository: ExploreSources,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, ExploreResponse>(coroutineDispatcher) {

    // Returns all Explore Data
    override fun execute(parameter: Unit): Flow<Result<ExploreResponse>> =
        ExploreDataFlow(ExploreBoundResource(exploreDataRepository).asFlow())
}
