/*
 * Turns a PaymentRequestDTO into a flow by creating a PaymentStatusSource over the subscription
 * repository and returning its asFlow. Each execute call builds a new source, so requests share no
 * state here.
 */
package app.subscription.usecase

import com.valbeto.features.subscription.data.repository.PaymentStatusData
import com.valbeto.features.subscription.data.dataSource.remote.PaymentRequestDTO
import app.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import subscription.payment.PaymentStatusSource
import subscription.payment.SubscriptionDataRepository

class PaymentRequestUseCase(
    private val subscriptionDataRepository: SubscriptionDataRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<PaymentRequestDTO, PaymentStatusData>(coroutineDispatcher) {

    override fun execute(parameters: PaymentRequestDTO) =
        PaymentStatusSource(subscriptionDataRepository, parameters).asFlow()

}
