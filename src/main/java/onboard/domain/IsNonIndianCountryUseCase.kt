/*
 * Builds a stream saying whether the detected country is outside India, running on the dispatcher
 * given to FlowUseCase.
 */
package onboard.domain

import app.domain.usecase.FlowUseCase
import app.injection.CountryDataResource
import app.injection.OnBoardDataSources
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class IsNonIndianCountryUseCase(
  private val onBoardRepository: OnBoardDataSources,
  coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Boolean>(coroutineDispatcher) {
  /**
   * Country data from CountryDataResource is deduplicated with DetectedCountryComparator before
   * NonIndianCountryFlow maps it. Because of that order, consecutive results whose unwrapped data
   * match produce one output.
   */
  override fun execute(parameters: Unit): Flow<Result<Boolean>> =
    NonIndianCountryFlow(
      source =
        CountryDataResource(
          dataSources = onBoardRepository,
        ).asFlow()
          .distinctUntilChanged(DetectedCountryComparator),
    )
}
