/*
 * Turns each result of the offer-data flow into an offer state on the view model's paymentState:
 * Loading, the offer data, or an error with an optional code. On success it also sends a
 * plan-screen tracking event listing plan prices.
 */
package app.offer.ui

import event.Event
import app.network.result.Result
import com.valbeto.features.subscription.data.repository.SubscriptionOfferData
import com.valbeto.features.subscription.ui.offer.OfferViewModel
import kotlinx.coroutines.flow.FlowCollector
import tracking.TrackingFacade
import tracking.TrackingOptions
import retrofit2.HttpException

/**
 * Collector for offer data flow.
 */
internal class OfferDataCollector(
    private val model: OfferViewModel,
    private val contentId: String,
    private val source: String?,
) : FlowCollector<Result<SubscriptionOfferData>> {
    override suspend fun emit(value: Result<SubscriptionOfferData>) {
        // error() throws IllegalStateException, so a SuccessAndLoading result aborts collection
        // and propagates out of fetchLatestOfferData.
        when (value) {
            is Result.SuccessAndLoading -> error("Network only request")

            is Result.Success -> {
                model.paymentState.value = Event(OfferState.OfferData(value.data))

                // Comma-separated prices, or null when no plan has one
                val priceList =
                    value.data.plans
                        .mapNotNull { it.finalPrice }
                        .reduceOrNull { acc, price -> "$acc, $price" }

                // With plans priced 99, none and 199 the list sent is "99, 199"; Source falls back
                // to the telemetry's previous screen when no source was passed.
                TrackingFacade.trackEvent(
                    "Subscription Plan Screen Opened",
                    mapOf(
                        "Source" to (source ?: model.subscriptionTelemetry.screenInfo.previous),
                        "Price Variant List" to priceList,
                        "Content ID" to contentId,
                    ),
                    TrackingOptions(cleverTap = true),
                )
            }

            is Result.Loading -> {
                model.paymentState.value = Event(OfferState.Loading)
            }

            is Result.Error -> {
                // Only an HttpException yields a code, read from code(); any other exception
                // leaves the code null.
                val errorCode =
                    when (value.exception) {
                        is HttpException -> (value.exception as HttpException).code()
                        else -> null
                    }
                model.paymentState.value =
                    Event(
                        OfferState.OfferError(
                            errorCode,
                            value.message,
                        ),
                    )
            }
        }
    }
}
