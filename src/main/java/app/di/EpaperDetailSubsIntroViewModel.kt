/*
 * Holds the detail intro screen's state as LiveData and starts loading it when the view model is
 * created. The mutable backing fields are internal so the collectors in this package write them
 * directly. Observers only see the read-only views.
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
import subscription.usecase.FetchSubscriptionDetailIntroUseCase
import subscription2.SubscriptionIntroUiState

class EpaperDetailSubsIntroViewModel(
    val fetchSubscriptionIntroUseCase: FetchSubscriptionDetailIntroUseCase,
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
     * This single instance is posted for every true loading or navigate-to-reader event.
     */
    internal val trueEvent = Event(true)

    /** The intro's state, progress, reader and error events, and tracker, under the names its screen observes */
    val uiStateView: LiveData<SubscriptionIntroUiState> get() = uiState
    val loadingView: LiveData<Event<Boolean>> get() = loading
    val navigateView: LiveData<Event<Boolean>> get() = navigateToReader
    val errorMessageView: LiveData<Event<String>> get() = errorMessage
    val subscriptionTracker: SubscriptionTracker get() = subscriptionTelemetry

    init {
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared. The
        // screen-opened telemetry is sent right after the launch, without waiting for the data.
        viewModelScope.launch { EpaperDetailIntroDataCoroutine(this@EpaperDetailSubsIntroViewModel).run() }
        subscriptionTelemetry.trackIntroScreenOpened()
    }
}
