/*
 * Decides whether to show the subscription intro screen from the stored subscription status and a
 * displayed flag in preferences. Whenever it returns true it also sets that flag.
 */
package epaper.ftue

import kotlinx.coroutines.CoroutineDispatcher
import app.subscription.SubscriptionCommonRepository
import app.domain.usecase.SuspendUseCase

class ShouldSubsIntroScreenDisplayUseCase(
  private val subscriptionDataRepository: SubscriptionCommonRepository,
  coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
  override suspend fun execute(parameters: Unit): Boolean {
    val subscriptionStatus =
      subscriptionDataRepository.localDataSource.subscriptionStatusDao.getSubscriptionStatus()
    // With no stored status the screen is shown even if it was displayed before.
    if (subscriptionStatus == null) {
      subscriptionDataRepository.localDataSource.preferences.subscriptionIntroScreenDisplayed = true
      return true
    }
    val hasDisplayedSubsIntroScreen =
      subscriptionDataRepository.localDataSource.preferences.subscriptionIntroScreenDisplayed
    // Example: type "NEW" with the flag false gives true, and the next call returns false.
    val shouldDisplayIntroScreen = subscriptionStatus.subscriptionType == "NEW" && !hasDisplayedSubsIntroScreen
    if (shouldDisplayIntroScreen) {
      subscriptionDataRepository.localDataSource.preferences.subscriptionIntroScreenDisplayed = true
    }
    return shouldDisplayIntroScreen
  }
}
