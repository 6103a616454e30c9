/*
 * Exposes the stream of an ActionRemoteSubmit built from the repository and the given
 * CurrentTimeRequestInfo.
 */
package app.epaper.domain

import app.domain.usecase.FlowUseCase
import app.epaper.imagerequest.ActionRemoteSubmit
import app.epaper.imagerequest.EpaperRepository
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class EditionFlowUseCase(
  private val editionRepository: EpaperRepository,
  coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<CurrentTimeRequestInfo, Any>(coroutineDispatcher) {
  /**
   * Each call builds a new ActionRemoteSubmit, so every caller gets its own flow. Each result's data
   * is typed Any, so consumers must check its type.
   */
  override fun execute(parameters: CurrentTimeRequestInfo): Flow<Result<Any>> {
    return ActionRemoteSubmit(editionRepository, parameters).asFlow()
  }
}
