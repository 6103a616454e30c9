/*
 * Produces a stream saying whether onboarding is complete, read under the ON_BOARDING_DONE_V2 key.
 */
package onboard.domain

import app.domain.usecase.FlowUseCase
import app.injection.OnBoardDataSources
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import onboard.data.OnBoardingCompletedFlow
import onboard.data.OnboardingKey
import tracking.trackFlow
import tracking.withTracking

class NewOnBoardCompleteUseCase(
  private val onBoardRepository: OnBoardDataSources,
  coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Boolean>(coroutineDispatcher) {
  override fun execute(parameters: Unit): Flow<Result.Success<Boolean>> {
    // OnBoardingCompletedFlow reads the local data source's preferences; its flow is passed through withTracking and
    // then trackFlow. NewOnBoardCompleteFlow then wraps each boolean in Result.Success.
    with(onBoardRepository.localDataSource) {
      return NewOnBoardCompleteFlow(
        source =
          OnBoardingCompletedFlow(
            preferences = onboardingPreferences.get(),
            key = OnboardingKey.ON_BOARDING_DONE_V2,
            localDataSource = this,
          )
            .asFlow()
            .withTracking()
            .trackFlow(),
      )
    }
  }
}
