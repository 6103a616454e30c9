/*
 * Marks onboarding as done by setting onBoardingDone on the preferences object from the local data
 * source. It needs no input and returns nothing.
 */
package onboard.domain

import app.domain.usecase.SuspendUseCase
import app.injection.OnBoardDataSources
import kotlinx.coroutines.CoroutineDispatcher

class MarkNewOnBoardCompleteUseCase(
  private val onBoardRepository: OnBoardDataSources,
  coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(coroutineDispatcher) {
  override suspend fun execute(parameters: Unit) {
    onBoardRepository.localDataSource.onboardingPreferences
      .get()
      .apply {
        onBoardingDone = true
      }
  }
}
