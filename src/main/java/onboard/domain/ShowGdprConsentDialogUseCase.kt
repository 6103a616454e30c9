/*
 * Returns true only when stored country data has a non-null country code and gdpr set, and the
 * stored consent state is not 1.
 */
package onboard.domain

import app.domain.usecase.SuspendUseCase
import app.injection.OnBoardDataSources
import kotlinx.coroutines.CoroutineDispatcher

class ShowGdprConsentDialogUseCase(
  private val onBoardRepository: OnBoardDataSources,
  coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
  override suspend fun execute(parameters: Unit): Boolean {
    val isGdprRequired =
      onBoardRepository.localDataSource
        .getCountryData()
        ?.let { it.countryCode != null && it.gdpr } == true
    if (isGdprRequired) {
      return onBoardRepository.localDataSource.onboardingPreferences.get().isGdprConsentState != 1
    }
    return false
  }
}
