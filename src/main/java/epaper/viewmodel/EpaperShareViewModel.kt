/*
 * Picks the first e-paper screen when created. It stamps the session version with the current
 * time, then checks city selection, login and a remote flag in turn. Each path posts one
 * NavigationEvent wrapped in Event to uiState. checkForSubscription reruns only the subscription
 * branch, and sendNavigationEvent posts any event directly.
 */
package epaper.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.flags.RemoteConfigFlag
import app.epaper.prefs.EpaperCityVersionHolder
import app.features.FeatureRegistry
import app.update.ResultUnwrapper
import epaper.ftue.GetEpaperCitySelectedUseCase
import epaper.ftue.LoginStatusUsecase
import epaper.ftue.ShouldSubsIntroScreenDisplayUseCase
import event.Event
import kotlinx.coroutines.launch

class EpaperShareViewModel(
    private val getEpaperCitySelectedUseCase: GetEpaperCitySelectedUseCase,
    private val getUserLoginStatusUseCase: LoginStatusUsecase,
    private val shouldSubsIntroScreenDisplayUseCase: ShouldSubsIntroScreenDisplayUseCase,
    val epaperAppSessionProps: EpaperCityVersionHolder
) : ViewModel() {

    private val uiState: MutableLiveData<Event<NavigationEvent>> = MutableLiveData()
    /**
     * This is the same instance as uiState, exposed as mutable, so observers can also write to it.
     */
    val uiStateLiveData: MutableLiveData<Event<NavigationEvent>> = uiState

    init {
        viewModelScope.launch {
            epaperAppSessionProps.version = System.currentTimeMillis()
        }
        viewModelScope.launch {
            checkForCityAndLoginCase()
        }
    }

    /**
     * A result that does not unwrap to exactly true counts as no. No city posts NoCityAvailable
     * and stops. A city without login posts CityPicker, and only both true go on.
     */
    suspend fun checkForCityAndLoginCase() {
        val isCitySelectedResult = getEpaperCitySelectedUseCase(Unit)
        if (ResultUnwrapper.unwrap(isCitySelectedResult) != true) {
            uiState.value = Event(NavigationEvent.NoCityAvailable)
            return
        }

        val isUserLoggedInResult = getUserLoginStatusUseCase(Unit)
        if (ResultUnwrapper.unwrap(isUserLoggedInResult) != true) {
            uiState.value = Event(NavigationEvent.CityPicker)
        } else {
            checkForSubscriptionCase()
        }
    }

    /**
     * With the flag off, the use case is skipped and LoginRequired is posted.
     */
    suspend fun checkForSubscriptionCase() {

        val enableSubIntroFlag =
            FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()

        if (!enableSubIntroFlag) {
            uiState.value = Event(NavigationEvent.LoginRequired)
            return
        }

        val shouldShowSubIntroResults = shouldSubsIntroScreenDisplayUseCase(Unit)
        if (ResultUnwrapper.unwrap(shouldShowSubIntroResults) == true) {
            uiState.value = Event(NavigationEvent.OpenSubscription)
        } else {
            uiState.value = Event(NavigationEvent.LoginRequired)
        }
    }

    /**
     * The subscription check after a login, as the entry screen calls it from its own launch: the
     * intro where the gate still shows it, else the editions (a login is no longer asked for).
     */
    suspend fun checkSubscription() {
        val showIntro = FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean() &&
            ResultUnwrapper.unwrap(shouldSubsIntroScreenDisplayUseCase(Unit)) == true
        uiState.value = Event(if (showIntro) NavigationEvent.OpenSubscription else NavigationEvent.ShowEpaper)
    }

    fun checkForSubscription() {
        viewModelScope.launch {
            checkForSubscriptionCase()
        }
    }

    /**
     * Setting LiveData.value must happen on the main thread.
     */
    fun sendNavigationEvent(navigationEvent: NavigationEvent) {
        uiState.value = Event(navigationEvent)
    }


}
