/*
 * Holds the payment status screen's use cases and LiveData, which the fetch jobs call and write
 * directly. It also logs the option a user picks after a payment error or pending result.
 */
package app.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.service.SubscriptionTracker
import event.Event
import app.subscription.usecase.PaymentRequestUseCase
import app.profile.domain.GetFeedbackPremiumDataUseCase as GetPremiumFeedbackDataUseCase
import tracking.TrackingFacade
import tracking.TrackingOptions

class PaymentStatusViewModel(
    val paymentStatusUseCase: PaymentRequestUseCase,
    val premiumFeedbackUseCase: GetPremiumFeedbackDataUseCase,
    val telemetry: SubscriptionTracker,
) : ViewModel() {
    var counter = 0

    /**
     * The getter reads the property at call time, so declaring statusLiveData below it is
     * harmless. Both return the same mutable object.
     */
    fun getStatus() = statusLiveData
    val statusLiveData = MutableLiveData<PaymentStatus>()


    fun getFeedback() = feedbackLiveData
    val feedbackLiveData = MutableLiveData<Event<String>>()

    fun onErrorOptionSelected(option: String) {
        // Both option handlers send the same tracking options and take Source from the tracker's
        // previous screen.
        TrackingFacade.trackEvent(
            "Subscription Payment Error Option Selected",
            mapOf("Source" to telemetry.screenInfo.previous, "Option" to option),
            TrackingOptions(cleverTap = true)
        )
    }

    fun onPendingOptionSelected(option: String) {
        TrackingFacade.trackEvent(
            "Subscription Payment Pending Option Selected",
            mapOf("Source" to telemetry.screenInfo.previous, "Option" to option),
            TrackingOptions(cleverTap = true)
        )
    }
}
