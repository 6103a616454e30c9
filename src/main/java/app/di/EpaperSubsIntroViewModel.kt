/*
 * Keeps the subscription intro screen's state in LiveData and begins fetching it in init. The
 * internal mutable fields are written by the collector classes in this package. The public
 * LiveData views are what the UI observes.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import app.premium.CreateOrderUsecase
import app.di.service.SubscriptionTracker
import kotlinx.coroutines.launch
import subscription.usecase.FetchSubscriptionIntroUseCase
import subscription2.SubscriptionIntroUiState

class EpaperSubsIntroViewModel(
    val fetchSubscriptionIntroUseCase: FetchSubscriptionIntroUseCase,
    val createOrderUsecase: CreateOrderUsecase,
    private val subscriptionTelemetry: SubscriptionTracker,
) : ViewModel() {

    internal val _uiState = MutableLiveData<SubscriptionIntroUiState>()
    val uiState: LiveData<SubscriptionIntroUiState> = _uiState

    internal val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    internal val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _errorMessage

    internal val _navigateToReader = MutableLiveData<Event<Boolean>>()
    val navigateToReader: LiveData<Event<Boolean>> = _navigateToReader

    /**
     * This shared Event(true) is reused by the collectors for loading and navigation.
     */
    internal val trueEvent = Event(true)

    /** The intro's tracker, which its screen reports the taps to */
    val eventTracker: SubscriptionTracker get() = subscriptionTelemetry

    init {
        // viewModelScope cancels the fetch when the view model is cleared. The opened-screen
        // telemetry goes out immediately after launching, not after the data arrives.
        viewModelScope.launch { EpaperSubsIntroDataCoroutine(this@EpaperSubsIntroViewModel).run() }
        subscriptionTelemetry.trackIntroScreenOpened()
    }
}
