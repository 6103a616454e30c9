/*
 * Cancels the subscription (POST subscription/cancel); the resource stores the status the server answers with.
 */
package app.subscription3

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import subscription.payment.CancelSubscriptionResource
import subscription.payment.SubscriptionDataRepository

/**
 * Takes a Unit parameter, so the cancel request carries nothing from the caller. The dispatcher
 * goes to FlowUseCase, and only the repository is kept.
 */
class ObserveSubscriptionUseCase(
    private val subscriptionDataRepository: SubscriptionDataRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CancelSubscription>(coroutineDispatcher) {
    /**
     * Each call builds a new CancelSubscriptionResource and returns its flow of Result.
     */
    override fun execute(param: Unit): Flow<Result<CancelSubscription>> =
        CancelSubscriptionResource(subscriptionDataRepository).asFlow()
}
