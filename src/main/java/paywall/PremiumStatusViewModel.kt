/*
 * Turns the premium-active use case's flow into LiveData that runs in the view model's coroutine
 * context, so collection cannot outlive the cleared view model. The distinct filter then sends
 * observers only changes of status.
 */
package paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.premium.ObservePremiumActiveUseCase

class PremiumStatusViewModel(
    isPremiumActiveUserDataFlowUseCase: ObservePremiumActiveUseCase,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Emits whether the user has an active premium subscription, skipping repeated values.
     */
    val premiumStatus = isPremiumActiveUserDataFlowUseCase(Unit)
        .asLiveData(context = viewModelScope.coroutineContext)
        .distinctUntilChanged()
}
