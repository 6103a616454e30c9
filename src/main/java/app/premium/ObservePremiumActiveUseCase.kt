/*
 * Observes the premium-active flag by wrapping the subscription status DAO's observing query in
 * PremiumActiveFlow.
 */
package app.premium

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import app.subscription.SubscriptionCommonRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObservePremiumActiveUseCase(
  private val subscriptionCommonRepository: SubscriptionCommonRepository,
  coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Boolean>(coroutineDispatcher) {

  /**
   * The Unit parameter is ignored, and updates arrive whenever the DAO's flow emits, each mapped
   * to a Success flag.
   */
  override fun execute(parameters: Unit): Flow<Result<Boolean>> =
    PremiumActiveFlow(
      subscriptionCommonRepository.localDataSource.subscriptionStatusDao.observeSubscriptionStatus()
    )
}
