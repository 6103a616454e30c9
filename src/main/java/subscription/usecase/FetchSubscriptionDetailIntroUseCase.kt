/*
 * Builds the detailed intro stream for a request source. It takes the repository's subscription
 * status flow and wraps it in SubscriptionDetailIntroFlow, which maps each emission lazily.
 */
package subscription.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import subscription2.SubscriptionIntroData
import app.subscription.SubscriptionCommonRepository
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class FetchSubscriptionDetailIntroUseCase(
    private val subscriptionCommonRepository: SubscriptionCommonRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<String, SubscriptionIntroData>(coroutineDispatcher) {

    override fun execute(requestSource: String): Flow<Result<SubscriptionIntroData>> {
        // requestSource is passed unchanged to the repository. No work happens until the returned
        // flow is collected.
        val upstream = subscriptionCommonRepository.fetchSubscriptionStatus(requestSource = requestSource)
        return SubscriptionDetailIntroFlow(upstream)
    }
}
