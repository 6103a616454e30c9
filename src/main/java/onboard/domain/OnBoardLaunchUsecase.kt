/*
 * Decides whether onboarding should launch. It returns false once the V2 done flag is set, and
 * otherwise returns true unless onboarding is blocked.
 */
package onboard.domain

import app.domain.usecase.SuspendUseCase
import app.injection.OnBoardDataSources
import kotlinx.coroutines.CoroutineDispatcher

class OnBoardLaunchUsecase(
  private val onBoardRepository: OnBoardDataSources,
  coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
  override suspend fun execute(parameters: Unit): Boolean {
    val doneV2 = onBoardRepository.localDataSource.onboardingPreferences.get().onBoardingDone
    // The blocked check is read only when the V2 flag is false.
    if (doneV2) return false
    return onBoardRepository.onBoardLocalDataSource.isAnyCitySelected().not()
  }
}
