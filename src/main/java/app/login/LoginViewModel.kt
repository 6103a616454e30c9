/*
 * Drives the login controller: at creation it checks whether the user is logged in, and on each
 * login result it refreshes reward banners and referral data, publishing LoginControllerState
 * values wrapped in Event through state. The steps run as the coroutine classes of this package
 * (CheckForLoginCoroutine, ValidateRewardsDataCoroutine, UpdateRewardBannersCoroutine, and the
 * sign-in sync and profile check that the Hidden state starts), in viewModelScope; a use case's
 * failure comes back as a Result, and a failed step posts nothing.
 */
package app.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login3.IsLoggedInUseCase
import app.providers.GetReferralValidationDataUseCase
import rewards2.RewardsBannerRefreshUseCase
import app.rewards2.RewardsBannerLogger
import app.ui.base.ScreenInfo
import app.singleton.TechLogger
import profile.domain.UserProfileDataUseCase
import usersync.UserSyncManager
import java.util.concurrent.atomic.AtomicBoolean
import tracking.TrackingFacade
import tracking.TrackingOptions

class LoginViewModel(
    val getUserLoggedInUseCase: IsLoggedInUseCase,
    val rewardsBannerRefreshUseCase: RewardsBannerRefreshUseCase,
    val userProfileDataUseCase: UserProfileDataUseCase,
    val getReferralValidationDataUseCase: GetReferralValidationDataUseCase,
    val userSyncManager: UserSyncManager,
    val appContext: Context,
    val screenInfo: ScreenInfo,
    val rewardsBannerTelemetry: RewardsBannerLogger,
    val loginFlowControllerTelemetry: TechLogger,
) : ViewModel() {
    val mutableState = MutableLiveData<Event<LoginControllerState>>()

    val state: LiveData<Event<LoginControllerState>> = mutableState
    val preFetchInProgress = AtomicBoolean(false)
    val refreshInProgress = AtomicBoolean(false)
    var isFirstRun = true

    init {
        // Runs the login check once per ViewModel instance; it is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch { CheckForLoginCoroutine(this@LoginViewModel).execute() }
    }

    /**
     * Sets value directly, so call it on the main thread. On the first run it closes the flow with
     * true whatever isLoginSuccess is; later runs revalidate referral data on failure, always
     * refresh banners, and set Hidden, which a later Shown post may replace.
     */
    fun onLoginStateChanged(isLoginSuccess: Boolean) {
        if (isFirstRun.not()) {
            if (isLoginSuccess.not()) {
                viewModelScope.launch { ValidateRewardsDataCoroutine(this@LoginViewModel).execute() }
            }
            viewModelScope.launch { UpdateRewardBannersCoroutine(this@LoginViewModel).execute() }
        }
        mutableState.value =
            if (isFirstRun) Event(LoginControllerState.CloseLoginControllerFlow(true))
            else Event(LoginControllerState.Hidden)
    }

    /** Records that the user closed the login flow, as the referral flow's close does */
    fun onFlowClosed() {
        loginFlowControllerTelemetry.logTechEvent(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "StandardLoginFlow",
                "Tech Property 2" to "Close"
            )
        )
    }

    fun logLoginControllerInit() {
        // Logs a fixed init event and does not touch state.
        loginFlowControllerTelemetry.logTechEvent(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "StandardLoginFlow",
                "Tech Property 2" to "Init",
            ),
        )
    }

    /** A login-flow interaction: the event with its properties, and the tech log entry */
    fun logLoginFlowEVs(eventName: String, eventProperties: Map<String, Any>, techEvents: Map<String, Any>) {
        TrackingFacade.trackEvent(eventName, eventProperties, TrackingOptions())
        loginFlowControllerTelemetry.logTechEvent(techEvents)
    }
}
