/*
 * Starts the cancellation use case as soon as it is constructed and routes its results through a
 * CancelSubscriptionCollector into state. publicState is the same LiveData object as state. The
 * view model also sends a cancellation tracking event once per instance.
 */
package subscription.cancel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.service.SubscriptionTracker
import app.subscription3.ObserveSubscriptionUseCase
import kotlinx.coroutines.launch
import tracking.TrackingFacade
import tracking.TrackingOptions

/**
 * View model that manages the state of the subscription cancellation operation.
 * Responsible for executing cancellation, tracking analytics, and providing
 * states for different completion scenarios.
 *
 * The view model also tracks the cancellation complete analytics.
 *
 * @property cancelSubscription Use case for executing the cancellation operation
 * @param subscriptionTelemetry Analytics tracking for subscription cancellation
 */
class CancelSubscriptionViewModel(
    private val cancelSubscription: ObserveSubscriptionUseCase,
    subscriptionTelemetry: SubscriptionTracker
) : ViewModel() {

    /** Mutable state for cancellation results */
    val state = MutableLiveData<CancelSubscriptionResult>()

    /** Observable cancellation results */
    val publicState: MutableLiveData<CancelSubscriptionResult> = state

    /**
     * The cancellation call starts when this view model is created (the error layout's retry runs
     * it again), and it is cancelled along with viewModelScope when the view model is cleared.
     */
    init {
        // Start the subscription cancellation call when viewModel is initialized
        viewModelScope.launch { requestCancellation() }

        // The event is sent during init, before any result arrives and whatever the outcome of the
        // call. The Source property is the previous screen from the tracker's screenInfo.
        TrackingFacade.trackEvent(
            eventName = "Subscription Cancelled",
            propertyMap = mapOf("Source" to subscriptionTelemetry.screenInfo.previous),
            trackRequestOption = TrackingOptions(branch = true)
        )
    }

    /** Runs the cancellation call and routes its results into state (init, and the error layout's retry) */
    suspend fun requestCancellation() =
        cancelSubscription.invoke(Unit).collect(CancelSubscriptionCollector(this@CancelSubscriptionViewModel))
}
