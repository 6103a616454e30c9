/*
 * Reads the stored subscription row once and reports the premium-active and renewal-enabled flags.
 */
package app.premium

import app.domain.usecase.SuspendUseCase
import app.subscription.SubscriptionCommonRepository
import kotlinx.coroutines.CoroutineDispatcher

class IsPremiumActiveUserDataUseCase(
  private val subscriptionCommonRepository: SubscriptionCommonRepository,
  coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, PremiumData>(coroutineDispatcher) {
  override suspend fun execute(parameters: Unit): PremiumData {
    val subscriptionEntity = subscriptionCommonRepository.localDataSource.subscriptionStatusDao.getSubscriptionStatus()
    // This is the same test as PremiumActiveFlow but as a single read, and a missing row gives
    // false.
    val isPremiumActive = subscriptionEntity?.let {
      (it.subscriptionType == "PREMIUM" && it.subscriptionStatus == "ACTIVE")
    } ?: false

    // Renewal is read independently of the active check, so an inactive row with renewEnabled true
    // yields PremiumData(false, true).
    val isRenewalEnabled = subscriptionEntity?.renewEnabled ?: false

    return PremiumData(isPremiumActive, isRenewalEnabled)
  }
}
