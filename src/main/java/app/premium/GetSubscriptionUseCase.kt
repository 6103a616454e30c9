/*
 * Exposes the repository's subscription-status flow as a flow use case.
 */
package app.premium

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import app.subscription.SubscriptionCommonRepository
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetSubscriptionUseCase(
  private val subscriptionCommonRepository: SubscriptionCommonRepository,
  coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<String, SubscriptionData>(coroutineDispatcher) {
  /**
   * The requestSource string goes straight to fetchSubscriptionStatus with no validation or
   * mapping, so the returned flow is the repository's own.
   */
  override fun execute(requestSource: String): Flow<Result<SubscriptionData>> =
    subscriptionCommonRepository.fetchSubscriptionStatus(requestSource)
}
