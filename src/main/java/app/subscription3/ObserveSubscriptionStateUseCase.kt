/*
 * What the cancel consent screen shows before a cancellation is confirmed (GET subscription/cancel-data).
 */
package app.subscription3

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscriptionData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import subscription.payment.CancelSubscriptionDataResource
import subscription.payment.SubscriptionDataRepository

/**
 * Takes no input (Unit). The dispatcher goes to FlowUseCase and is not kept here, so the
 * repository is the only state this class holds.
 */
class ObserveSubscriptionStateUseCase(
    private val subscriptionDataRepository: SubscriptionDataRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CancelSubscriptionData>(coroutineDispatcher) {
    /**
     * Each call builds a new CancelSubscriptionDataResource over the same repository and returns
     * that resource's flow of Result.
     */
    override fun execute(param: Unit): Flow<Result<CancelSubscriptionData>> =
        CancelSubscriptionDataResource(subscriptionDataRepository).asFlow()
}
