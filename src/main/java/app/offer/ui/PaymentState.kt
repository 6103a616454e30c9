/*
 * Outcomes of the payment flow that observers react to; OfferLinkSpan posts TermsAndCondition
 * wrapped in an Event to the view model's paymentResult, so each case carries only what its
 * handler needs.
 */
package app.offer.ui

import com.razorpay.PaymentData
import kotlinx.serialization.json.JsonObject

sealed class PaymentState {
    data class CreateOrder(
        val message: String,
        val pgPayload: JsonObject?,
    ) : PaymentState()

    data class PaymentSuccess(
        val paymentData: PaymentData,
    ) : PaymentState()

    /**
     * Unlike CreateOrder's parsed and nullable JsonObject, the failure payload stays a raw String.
     */
    data class PaymentFailure(
        val pgPayload: String,
    ) : PaymentState()

    object Dismissed : PaymentState()

    data class TermsAndCondition(
        val url: String,
    ) : PaymentState()

    data class FAQ(
        val url: String,
    ) : PaymentState()

    object RetryPayment : PaymentState()

    data class PendingOrder(
        val orderId: String,
    ) : PaymentState()
}
