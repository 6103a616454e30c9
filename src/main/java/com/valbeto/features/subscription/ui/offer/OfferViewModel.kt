/*
 * Runs the payment step of a subscription offer. It reads the plan the screen placed in
 * selectedPlanLive, asks CreateOrderUsecase for an order, and turns each emitted Result into
 * events on paymentState and paymentResultLive. Razorpay's callbacks go to onPaymentSuccess and
 * onPaymentError, which publish the outcome on paymentResultLive and send a Tech Log tracking
 * event. paymentState reports the order request's progress, while paymentResultLive tells the
 * screen what to do next with the gateway. A plan must be selected before createOrder or
 * trackPaymentScreenOpened is called, because both do nothing without one.
 */
package com.valbeto.features.subscription.ui.offer

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valbeto.features.subscription.data.repository.OfferPlan
import event.Event
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.razorpay.PaymentData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import timber.log.Timber
import app.subscription.usecase.OfferDataUseCase
import app.premium.CreateOrderUsecase
import app.offer.ui.OfferState
import app.offer.ui.PaymentState
import app.network.result.Result
import app.text.TrackingText as TechPropertyFormatter
import app.di.service.SubscriptionTracker
import tracking.TrackingFacade
import tracking.TrackingOptions

class OfferViewModel(
    val offerDataUseCase: OfferDataUseCase,
    private val createOrderUsecase: CreateOrderUsecase,
    val termsAndConditionURL: String,
    val subscriptionFaqURL: String,
    val subscriptionTelemetry: SubscriptionTracker
) : ViewModel() {

    /**
     * Holds Initial while the order request is loading, then CreateOrderSuccess or
     * CreateOrderError.
     */
    private val _paymentState = MutableLiveData<Event<OfferState>>()
    val paymentState: MutableLiveData<Event<OfferState>> = _paymentState

    private val _selectedPlan: MutableLiveData<OfferPlan> = MutableLiveData<OfferPlan>()
    /**
     * This is exposed as the MutableLiveData itself, so the screen sets the chosen plan through
     * it, and createOrder reads that same instance.
     */
    val selectedPlanLive = _selectedPlan

    // for payment result
    private val _paymentResult = MutableLiveData<Event<PaymentState>>()
    /** The same state, posted by the terms link (OfferLinkSpan) */
    internal val paymentResult get() = _paymentResult
    /**
     * Holds CreateOrder with the gateway payload, PendingOrder for an order that still awaits
     * payment, or the gateway's own success or failure.
     */
    val paymentResultLive: LiveData<Event<PaymentState>> = _paymentResult
    /**
     * This is overwritten by every successful response, including one whose success flag is false,
     * so it can be null after a failed order.
     */
    var pendingOrderId: String? = null

    /**
     * compareAndSet flips the value only when it holds the expected one: true once loading starts,
     * and false again on success or error.
     */
    var orderInFlight = AtomicBoolean(false)
    val isOrderCreationInProgress get() = orderInFlight

    fun createOrder(paymentMethod: String?, isAutoPayEnabled: Boolean?, contentId: String?, source: String?) {
        viewModelScope.launch {
            // When no plan is selected, the coroutine ends without tracking anything or requesting
            // an order.
            _selectedPlan.value?.let { plan ->
                val planType = plan.durationText
                // A null source falls back to the tracker's previous screen, and the plan type is sent
                // even when durationText is null.
                TrackingFacade.trackEvent(
                    "Subscription Payment Method Selected",
                    mapOf(
                        "Source" to (source ?: subscriptionTelemetry.screenInfo.previous),
                        "Payment Method" to paymentMethod,
                        "Autopay" to isAutoPayEnabled,
                        "Plan Type" to planType,
                        "Content ID" to contentId
                    ),
                    TrackingOptions()
                )
                // The order charges the plan's finalPrice with its discountId, and the product
                // type is always PREMIUM.
                val body = CreateOrderRequestDTO(
                    amount = plan.finalPrice,
                    planId = plan.id,
                    subscriptionType = "PREMIUM", discountId = plan.discountId,
                    method = paymentMethod, recurring = isAutoPayEnabled,
                    contentId = contentId, source = source
                )
                // Collection happens in viewModelScope on the main thread, so LiveData values are
                // assigned directly, and it stops when the view model is cleared.
                createOrderUsecase(body).collect { result ->
                    when (result) {
                        is Result.Loading, is Result.SuccessAndLoading -> {
                            orderInFlight.compareAndSet(false, true)
                            _paymentState.value = Event(OfferState.Initial)
                        }

                        is Result.Success -> {
                            orderInFlight.compareAndSet(true, false)
                            pendingOrderId = result.data.orderId
                            _paymentState.value =
                                Event(
                                    OfferState.CreateOrderSuccess(result.data.success, result.data.message)
                                )
                            // CreateOrderSuccess has already been posted whatever the flag says;
                            // only a successful order passes the message and pgPayload on to open
                            // the gateway.
                            if (result.data.success)
                            _paymentResult.value = Event(PaymentState.CreateOrder(result.data.message, result.data.pgPayload))
                            else {
                                // Among failures, only PAYMENT_PENDING with a non-null order id
                                // produces a result event; any other failure shows only as
                                // CreateOrderSuccess with success false.
                                if (result.data.errorCode == "PAYMENT_PENDING") {
                                    result.data.orderId?.let { orderId ->
                                        _paymentResult.value = Event(PaymentState.PendingOrder(orderId))
                                    }
                                }
                            }
                        }

                        is Result.Error -> {
                            orderInFlight.compareAndSet(true, false)
                            _paymentState.value =
                                Event(
                                    OfferState.CreateOrderError(
                                        message = result.message,
                                        throwable = result.exception
                                    )
                                )
                        }
                    }
                }
            }
        }
    }

    fun trackPaymentScreenOpened(contentId: String?, source: String?) {
        // Nothing is tracked unless a plan is selected and its durationText is non-null.
        selectedPlanLive.value?.let { plan ->
            plan.durationText?.let {
                TrackingFacade.trackEvent(
                    "Subscription Payment Screen Opened",
                    mapOf(
                        "Source" to (source ?: subscriptionTelemetry.screenInfo.previous),
                        "Plan Type" to it,
                        "Content ID" to contentId
                    ),
                    TrackingOptions()
                )
            }
        }
    }

    fun onPaymentError(code: Int, body: String?, payload: PaymentData?) {
        // The log message is built only when treeCount is above zero.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "Paymentx: ERROR code code: $code , body: $body , payload : $payload")
        }
        // With a null payload or null data, this only logs and publishes no failure state.
        payload?.let { paymentData ->
            paymentData.data?.let {
                _paymentResult.value = Event(PaymentState.PaymentFailure(it.toString()))
                TrackingFacade.trackEvent(
                    "Tech Log",
                    mapOf(
                        "Tech Event Name" to "razorpayPaymentError",
                        "Tech Property 1" to TechPropertyFormatter.format(it.toString()),
                        "Tech Property 2" to code.toString(),
                        "Tech Property 3" to TechPropertyFormatter.format(body)
                    ),
                    subscriptionTelemetry.trackingOptions
                )
            }

        }
    }

    fun onPaymentSuccess(body: String?, payload: PaymentData?) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "Paymentx: SUCCESS  body: $body , payload : $payload")
        }
        // A null payload publishes nothing; otherwise the whole PaymentData goes to the screen,
        // and its order and payment ids are tracked.
        payload?.let { paymentData ->
            _paymentResult.value = Event(PaymentState.PaymentSuccess(paymentData))
            TrackingFacade.trackEvent(
                "Tech Log",
                mapOf(
                    "Tech Event Name" to "razorpayPaymentSuccess",
                    "Tech Property 1" to TechPropertyFormatter.format(paymentData.toString()),
                    "Tech Property 2" to paymentData.orderId,
                    "Tech Property 3" to paymentData.paymentId
                ),
                subscriptionTelemetry.trackingOptions
            )
        }
    }
}
