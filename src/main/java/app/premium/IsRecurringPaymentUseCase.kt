/*
 * Reports whether the stored subscription row has autopay set, reading the database once.
 */
package app.premium

import app.domain.usecase.SuspendUseCase
import app.subscription.SubscriptionCommonRepository
import kotlinx.coroutines.CoroutineDispatcher

class IsRecurringPaymentUseCase(
  private val subscriptionCommonRepository: SubscriptionCommonRepository,
  coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
  override suspend fun execute(parameters: Unit): Boolean {
    val subscriptionEntity = subscriptionCommonRepository.localDataSource.subscriptionStatusDao.getSubscriptionStatus()
    // With no stored row the result is false; otherwise the row's autopay flag is returned.
    return subscriptionEntity?.autopay ?: false
  }
}
