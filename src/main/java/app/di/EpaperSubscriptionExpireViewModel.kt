/*
 * Exposes expiry-screen state and a one-shot close event as LiveData and starts the expiry fetch
 * in init. The internal mutable fields are written by the collector in this package.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import app.di.service.SubscriptionTracker
import kotlinx.coroutines.launch
import subscription.usecase.FetchSubscriptionExpireUseCase

class EpaperSubscriptionExpireViewModel(
    val fetchSubscriptionExpireUseCase: FetchSubscriptionExpireUseCase,
    val subscriptionTelemetry: SubscriptionTracker,
) : ViewModel() {

    internal val _uiState = MutableLiveData<SubscriptionExpireState>()
    val uiState: LiveData<SubscriptionExpireState> = _uiState

    internal val _closeEvent = MutableLiveData<Event<Boolean>>()
    val closeEvent: LiveData<Event<Boolean>> = _closeEvent

    /** The expiry screen's state and close event under the names it observes them by */
    val uiStateView: LiveData<SubscriptionExpireState> get() = uiState
    val closeEventView: LiveData<Event<Boolean>> get() = closeEvent

    init {
        // The fetch is tied to viewModelScope and stops when the view model is cleared. No
        // telemetry is sent from this view model.
        viewModelScope.launch { EpaperSubscriptionExpireDataCoroutine(this@EpaperSubscriptionExpireViewModel).run() }
    }
}
