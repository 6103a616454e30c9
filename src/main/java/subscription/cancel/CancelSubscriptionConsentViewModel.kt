/*
 * On creation, starts collecting the consent use case into a ConsentDataCollector, which writes
 * each state into consentData. consentDataLive refers to the same object, so observers of either
 * field see the same updates. The collection runs in viewModelScope and is cancelled when the view
 * model is cleared. A tracking event is also sent once per instance.
 */
package subscription.cancel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.service.SubscriptionTracker
import app.subscription3.ObserveSubscriptionStateUseCase
import kotlinx.coroutines.launch
import tracking.TrackingFacade
import tracking.TrackingOptions

/**
 * View model that manages the consent data for subscription cancellation.
 * Responsible for fetching necessary consent information from the server.
 *
 * The view model also tracks the cancellation consent screen opening analytics.
 *
 * @property getCancelSubscriptionData Use case for fetching cancellation consent data
 * @param subscriptionTelemetry Analytics tracking for subscription cancellation
 */
class CancelSubscriptionConsentViewModel(
    private val getCancelSubscriptionData: ObserveSubscriptionStateUseCase,
    subscriptionTelemetry: SubscriptionTracker
) : ViewModel() {

    /** Mutable state for consent data */
    val consentData = MutableLiveData<CancelSubscriptionConsentState>()

    /** Observable consent data */
    val consentDataLive: MutableLiveData<CancelSubscriptionConsentState> = consentData

    val events = MutableLiveData<Any>()

    init {
        // Fetch consent data as soon as viewmodel is instantiated
        loadConsentData()

        // This runs in init, so it fires once per view model instance rather than once per
        // fragment view. The Source property is the previous screen taken from the tracker's
        // screenInfo.
        TrackingFacade.trackEvent(
            eventName = "Subscription Cancellation Screen Opened",
            propertyMap = mapOf("Source" to subscriptionTelemetry.screenInfo.previous),
            trackRequestOption = TrackingOptions(branch = true)
        )
    }

    fun loadConsentData() {
        viewModelScope.launch {
            // Unit is the use case's parameter. collect suspends this coroutine until the flow
            // completes or the scope is cancelled.
            getCancelSubscriptionData.invoke(Unit).collect(
                ConsentDataCollector(viewModel = this@CancelSubscriptionConsentViewModel)
            )
        }
    }
}
