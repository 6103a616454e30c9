/*
 * Drives the login controller: at creation it checks whether the user is logged in, and on each
 * login result it refreshes reward banners and referral data, publishing LoginControllerState
 * values wrapped in Event through state. Background work runs in viewModelScope on
 * Dispatchers.Default and publishes with postValue; use-case failures are swallowed by runCatching
 * and never reach observers.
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
import di.provider.TechLogger
import profile.domain.UserProfileDataUseCase
import usersync.UserSyncManager
import java.util.concurrent.atomic.AtomicBoolean

class LoginViewModel(
    private val getUserLoggedInUseCase: IsLoggedInUseCase,
    private val rewardsBannerRefreshUseCase: RewardsBannerRefreshUseCase,
    private val userProfileDataUseCase: UserProfileDataUseCase,
    private val getReferralValidationDataUseCase: GetReferralValidationDataUseCase,
    private val userSyncManager: UserSyncManager,
    private val appContext: Context,
    private val screenInfo: ScreenInfo,
    private val rewardsBannerTelemetry: RewardsBannerLogger,
    private val loginFlowControllerTelemetry: TechLogger,
) : ViewModel() {
    private val mutableState = MutableLiveData<Event<LoginControllerState>>()

    val state: LiveData<Event<LoginControllerState>> = mutableState
    private val preFetchInProgress = AtomicBoolean(false)
    private val refreshInProgress = AtomicBoolean(false)
    private var isFirstRun = true

    init {
        // Runs the login check once per ViewModel instance; it is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch { CheckForLoginCoroutine() }
    }

    /**
     * Sets value directly, so call it on the main thread. On the first run it closes the flow with
     * true whatever isLoginSuccess is; later runs revalidate referral data on failure, always
     * refresh banners, and set Hidden, which a later Shown post may replace.
     */
    fun onLoginStateChanged(isLoginSuccess: Boolean) {
        if (isFirstRun.not()) {
            if (isLoginSuccess.not()) {
                viewModelScope.launch { ValidateRewardsDataCoroutine() }
            }
            viewModelScope.launch { UpdateRewardBannersCoroutine() }
        }
        mutableState.value =
            if (isFirstRun) Event(LoginControllerState.CloseLoginControllerFlow(true))
            else Event(LoginControllerState.Hidden)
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

    /**
     * When logged in, the two launches are children of withContext, so this returns only after
     * both finish; the login change is logged but no state is posted. Otherwise Hidden is posted.
     */
    private suspend fun CheckForLoginCoroutine() = withContext(Dispatchers.Default) {
        if (getUserLoggedInUseCase()) {
            launch { UpdateUserDataCoroutine() }
            launch { ValidateRewardsDataCoroutine() }
            rewardsBannerTelemetry.logLoginChange(isLoggedIn = true)
            return@withContext
        }
        mutableState.postValue(Event(LoginControllerState.Hidden))
    }

    private suspend fun ValidateRewardsDataCoroutine() = withContext(Dispatchers.Default) {
        kotlin.runCatching { getReferralValidationDataUseCase() }
    }

    private suspend fun UpdateRewardBannersCoroutine() = withContext(Dispatchers.Default) {
        // Shown is posted only when the refresh succeeds with valid details; otherwise state is
        // left as it is.
        runCatching { rewardsBannerRefreshUseCase() }
            .onSuccess { details ->
                if (details.isValid) mutableState.postValue(
                    Event(
                        LoginControllerState.Shown,
                    ),
                )
            }
    }

    private suspend fun UpdateUserDataCoroutine() {
        // Each step is caught separately, so a failed profile fetch still lets the bookmark sync
        // run.
        runCatching { userProfileDataUseCase(forceRefresh = false) }
        runCatching {
            userSyncManager.syncPendingBookmarksIfAny(screenInfo.screenName)
        }
    }
}
