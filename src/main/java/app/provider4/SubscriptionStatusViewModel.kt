/*
 * Holds state for the subscription details screen: a status stream filled by
 * FetchSubscriptionConfigJob and a navigation stream filled by CancelSubscriptionJob. The jobs
 * receive this view model and write through the internal mutable aliases, while observers see only
 * the read-only LiveData. The use cases, URLs and telemetry are public so that the jobs and the
 * screen can reach them.
 */
package app.provider4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.deeplink6.Openable
import app.di.service.SubscriptionTracker
import event.Event
import app.premium.GetSubscriptionUseCase
import app.premium.IsRecurringPaymentUseCase
import tracking.TrackingOptions
import tracking.TrackingFacade

class SubscriptionStatusViewModel(
    val fetchSubscriptionStatusUseCase: GetSubscriptionUseCase,
    val isRecurringPaymentUseCase: IsRecurringPaymentUseCase,
    val termsAndConditionURL: String,
    val subscriptionFaqURL: String,
    val subscriptionTelemetry: SubscriptionTracker
) : ViewModel() {

    private val _subscriptionStatus = MutableLiveData<Event<SubscriptionStatus>>()
    val subscriptionStatus: LiveData<Event<SubscriptionStatus>>
        get() = _subscriptionStatus

    init {
        // Runs during construction, so every new instance records one screen-opened event. This
        // works because subscriptionTelemetry is a constructor property and is set before init
        // runs.
        trackDetailsScreenOpened()
    }

    private val _navigation = MutableLiveData<Event<Openable>>()
    val navigation: LiveData<Event<Openable>>
        get() = _navigation

    private fun trackDetailsScreenOpened() {
        // Only the Branch destination is enabled for this event. The source property is the previous
        // screen taken from the telemetry's screen info.
        TrackingFacade.trackEvent(
            eventName = "Subscription Details Screen Opened",
            propertyMap = mapOf("Source" to subscriptionTelemetry.screenInfo.previous),
            trackRequestOption =
                TrackingOptions(
                    firebase = false,
                    comscore = false,
                    mixpanel = false,
                    branch = true,
                )
        )
    }

    /**
     * These point to the same objects as the private backing fields, so a value set here is what
     * observers of subscriptionStatus and navigation receive.
     */
    /** Fetches the status (again, after an error); the key names the caller */
    fun onErrorState(configKey: String) {
        viewModelScope.launch { FetchSubscriptionConfigJob(this@SubscriptionStatusViewModel, configKey).run() }
    }

    /** The cancel menu item: the consent screen for a recurring payment, else the cancel's success screen */
    fun onCancelSubscription() {
        viewModelScope.launch { CancelSubscriptionJob(this@SubscriptionStatusViewModel, subscriptionTelemetry.screenInfo.current).run() }
    }

    internal val mutableSubscriptionStatus = _subscriptionStatus
    internal val mutableNavigation = _navigation
}
