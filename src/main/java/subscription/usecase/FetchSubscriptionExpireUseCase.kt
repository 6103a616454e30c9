/*
 * Produces the expiry-info stream for a request source by wrapping the repository's subscription
 * status flow in FetchSubscriptionExpireFlow. The mapping happens per emission when the flow is
 * collected.
 */
package subscription.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import subscription2.SubscriptionExpireData
import app.subscription.SubscriptionCommonRepository
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class FetchSubscriptionExpireUseCase(
    private val subscriptionCommonRepository: SubscriptionCommonRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<String, SubscriptionExpireData>(coroutineDispatcher) {

    override fun execute(requestSource: String): Flow<Result<SubscriptionExpireData>> {
        // This is the same repository call the intro use cases make, so all three read one status
        // source.
        val upstream = subscriptionCommonRepository.fetchSubscriptionStatus(requestSource = requestSource)
        return FetchSubscriptionExpireFlow(upstream)
    }
}
