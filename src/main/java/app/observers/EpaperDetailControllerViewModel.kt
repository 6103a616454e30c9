/*
 * Decides what the detail screen does next, based on a remote flag and the user's subscription
 * state. The decision is delivered through navigationEvents with each value wrapped in an Event.
 * checkForSubscription runs the check in viewModelScope, and postNavigationEvent lets callers push
 * an event directly into the same stream.
 */
package app.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.epaper.domain.GetUserSubscriptionTypeUseCase
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import app.epaper.domain.SubscriptionState
import app.update.unwrap
import epaper.ftue.LoginStatusUsecase
import epaper.EpaperDetailEvent
import event.Event
import kotlinx.coroutines.launch

class EpaperDetailControllerViewModel(
    val userLoginStatusUseCase: LoginStatusUsecase,
    private val getUserSubscriptionTypeUseCase: GetUserSubscriptionTypeUseCase,
) : ViewModel() {

    private val _events = MutableLiveData<Event<EpaperDetailEvent>>()

    val navigationEvents: LiveData<Event<EpaperDetailEvent>> = _events

    fun showEpaperDetail(isLocked: Boolean) {
        viewModelScope.launch { ShowEpaperDetailCoroutine(isLocked, this@EpaperDetailControllerViewModel) }
    }

    fun checkForSubscription() {
        viewModelScope.launch {
            checkForSubscriptionCase()
        }
    }

    suspend fun checkForSubscriptionCase() {
        // The flag is read as a string. Anything other than "true" (ignoring case), including
        // null, skips the subscription lookup and lets reading continue.
        if (!(FeatureRegistry.get(RemoteConfigFlag.HybSubsFlag) as String?).toBoolean()) {
            postEvent(EpaperDetailEvent.ContinueReading)
            return
        }

        val subscriptionType = getUserSubscriptionTypeUseCase(Unit).unwrap()

        when (subscriptionType) {
            SubscriptionState.NEW_USER -> {
                postEvent(EpaperDetailEvent.TrialActive)
            }

            SubscriptionState.TRIAL_EXPIRE -> {
                postEvent(EpaperDetailEvent.ShowSubscriptionExpire("TRIAL_EXPIRE"))
            }

            SubscriptionState.PREMIUM_EXPIRE -> {
                postEvent(EpaperDetailEvent.ShowSubscriptionExpire("PREMIUM_EXPIRE"))
            }

            SubscriptionState.ACTIVE -> {
                postEvent(EpaperDetailEvent.ContinueReading)
            }

            else -> null
        }
    }

    /**
     * Setting value requires the main thread. viewModelScope runs on the main dispatcher, so the
     * launch in checkForSubscription meets that requirement.
     */
    private fun postEvent(event: EpaperDetailEvent) {
        _events.value = Event(event)
    }

    fun postNavigationEvent(navigationEvent: EpaperDetailEvent) {
        _events.value = Event(navigationEvent)
    }
}
