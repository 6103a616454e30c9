/*
 * Exposes the subscription status for a given request source as a flow. It passes the source
 * straight to the repository and runs on the dispatcher handed to FlowUseCase.
 */
package subscription3

import app.domain.usecase.FlowUseCase
import app.subscription.SubscriptionCommonRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.network.result.Result
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData

class SubscriptionUseCase(
    private val subscriptionCommonRepository: SubscriptionCommonRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, SubscriptionData>(dispatcher) {
    override fun execute(requestSource: String): Flow<Result<SubscriptionData>> = subscriptionCommonRepository.fetchSubscriptionStatus(requestSource)
}
