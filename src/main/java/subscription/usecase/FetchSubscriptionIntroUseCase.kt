/*
 * Creates the intro-screen stream for a request source. It fetches the repository's subscription
 * status flow and wraps it in FetchSubscriptionIntroFlow, which maps each emission only once the
 * flow is collected.
 */
package subscription.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import subscription2.SubscriptionIntroData
import app.subscription.SubscriptionCommonRepository
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class FetchSubscriptionIntroUseCase(
    private val subscriptionCommonRepository: SubscriptionCommonRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<String, SubscriptionIntroData>(coroutineDispatcher) {

    override fun execute(requestSource: String): Flow<Result<SubscriptionIntroData>> {
        // requestSource is forwarded unchanged to the repository, the same call the detail and
        // expiry use cases make.
        val upstream = subscriptionCommonRepository.fetchSubscriptionStatus(requestSource = requestSource)
        return FetchSubscriptionIntroFlow(upstream)
    }
}
