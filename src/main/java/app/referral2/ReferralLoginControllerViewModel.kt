/*
 * Holds the LiveData that the referral login screen observes, plus the dependencies that referral
 * helpers read. ReferralValidationRequest and ReferralValidationCollector use the internal use
 * cases and telemetry, and they write validation and error events through the getters.
 * Construction alone starts a login check that posts one Boolean event.
 */
package app.referral2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.rewards.RewardsReferralAnalytics
import app.login3.IsLoggedInUseCase
import app.providers.GetReferralValidationDataUseCase
import app.providers.ReferralResponse
import app.providers.ReferralRewardsValidationUseCase as ReferralValidationUseCase
import app.update.unwrapOrNull
import event.Event
import kotlinx.coroutines.launch

/**
 * A view model for the referral screen.
 */
public class ReferralLoginControllerViewModel constructor(
    internal val getReferralValidationDataUseCase: GetReferralValidationDataUseCase,
    internal val referralRewardsValidationUseCase: ReferralValidationUseCase,
    @JvmField internal val rewardReferralTelemetry: RewardsReferralAnalytics,
    private val getUserLoggedInUseCase: IsLoggedInUseCase,
) : ViewModel() {
    private val validationData: MutableLiveData<Event<ReferralResponse.ReferralActionableResponse>> =
        MutableLiveData<Event<ReferralResponse.ReferralActionableResponse>>()

    /**
     * The data received from validation.
     */
    public fun getValidationState():
            MutableLiveData<Event<ReferralResponse.ReferralActionableResponse>> =
        validationData

    /**
     * Carries the message text from a ReferralMessageResponse.
     */
    private val errorMessage: MutableLiveData<Event<String>> =
        MutableLiveData<Event<String>>()

    /**
     * Error state from request.
     */
    public fun getErrorMessageState(): MutableLiveData<Event<String>> =
        errorMessage

    private val loginCheckResult: MutableLiveData<Event<Boolean>> =
        MutableLiveData<Event<Boolean>>()

    /**
     * Whether the user is logged in.
     */
    public fun getLoginCheckState(): MutableLiveData<Event<Boolean>> =
        loginCheckResult

    init {
        viewModelScope.launch {
            // If the login result unwraps to null, the user is treated as not logged in.
            val loggedIn = getUserLoggedInUseCase.invoke(Unit).unwrapOrNull() ?: false
            loginCheckResult.setValue(Event(loggedIn))
        }
    }
}
