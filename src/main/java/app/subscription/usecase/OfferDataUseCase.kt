/*
 * Builds a flow of offer plans for a content id and source. It wraps an OfferPlansResource over
 * the subscription repository and returns its asFlow, and the dispatcher is handed to FlowUseCase.
 */
package app.subscription.usecase

import com.valbeto.features.subscription.data.repository.SubscriptionOfferData
import app.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import subscription.payment.OfferPlansResource
import subscription.payment.SubscriptionDataRepository

class OfferDataUseCase(
    private val subscriptionDataRepository: SubscriptionDataRepository,
    coroutineDispatcher: CoroutineDispatcher
): FlowUseCase<OfferDataRequestParams, SubscriptionOfferData>(coroutineDispatcher) {

    override fun execute(parameter: OfferDataRequestParams) = OfferPlansResource(
        subscriptionDataRepository, parameter.contentId, parameter.source
    ).asFlow()
}
