/*
 * Builds the current-time state stream. A CurrentTimeRemoteFetch for the given request supplies a
 * flow of DTO results, and CurrentTimeStateFlow maps them to CurrentTimeInfo. Every call creates a
 * new fetch object, so separate executions share no state here.
 */
package app.epaper.domain

import app.config.CurrentTimeInfo
import app.domain.usecase.FlowUseCase
import app.epaper.imagerequest.CurrentTimeRemoteFetch
import app.epaper.imagerequest.EpaperRepository
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetCurrentTimeStateUseCase(
    private val editionRepository: EpaperRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<CurrentTimeRequestInfo, CurrentTimeInfo>(coroutineDispatcher) {
    override fun execute(parameters: CurrentTimeRequestInfo): Flow<Result<CurrentTimeInfo>> =
        CurrentTimeStateFlow(
            CurrentTimeRemoteFetch(
                repository = editionRepository,
                request = parameters,
            ).asFlow(),
        )
}
