/*
 * The user's subscription orders, fetched from the server once per call (GET subscription/orders).
 */
package app.subscription3

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import subscription.payment.SubscriptionDataRepository
import subscription.payment.SubscriptionOrdersData
import subscription.payment.SubscriptionOrdersResource

/**
 * Takes a Unit parameter. The dispatcher goes straight to FlowUseCase, and only the repository is
 * kept.
 */
class ObserveSubscriptionUpdatesUseCase(
    private val subscriptionDataRepository: SubscriptionDataRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, SubscriptionOrdersData>(coroutineDispatcher) {
    /**
     * A new SubscriptionOrdersResource is made on every call, so no resource is shared between two
     * calls.
     */
    override fun execute(param: Unit): Flow<Result<SubscriptionOrdersData>> =
        SubscriptionOrdersResource(subscriptionDataRepository).asFlow()
}
