/*
 * Holds the OTP screen's state as LiveData: login and resend results, OTP verification results,
 * the fetched user profile and the resend countdown text. Use cases are exposed as properties, and
 * this package's extension functions and collectors call them and write results back through the
 * public MutableLiveData getters. The resend countdown starts as soon as the view model is
 * created.
 */
package app.ui.dialogs

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.date.DisplayDateFormatter
import app.login.domain.GetUserProfileUseCase
import app.login.domain.LoginUserUseCase
import app.login.domain.SaveMsisdnUseCase
import app.login.domain.VerifyOtpUseCase
import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.LoginDTO
import com.valbeto.features.login.data.sources.remote.OTPVerificationDTO
import event.Event
import login.remote.UserProfileData
import network.ApiClient

@Suppress("ktlint:backing-property-naming")
class OtpVerificationViewModel(
    val loginUserUseCase: LoginUserUseCase,
    val otpVerificationUseCase: VerifyOtpUseCase,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val saveMsisdnUseCase: SaveMsisdnUseCase,
    val telemetry: ApiClient,
    val displayDateFormatter: DisplayDateFormatter
) : ViewModel() {

    private val _loginResult = MutableLiveData<Event<Result<LoginDTO>>>()
    val loginResult: MutableLiveData<Event<Result<LoginDTO>>>
        get() = _loginResult

    private val _otpResult = MutableLiveData<Result<OTPVerificationDTO>>()
    val otpResult: MutableLiveData<Result<OTPVerificationDTO>>
        get() = _otpResult

    private val _timerText = MutableLiveData<String>()
    val timerText: MutableLiveData<String>
        get() = _timerText

    private val _profileResult = MutableLiveData<Result<UserProfileData>>()
    val profileResult: MutableLiveData<Result<UserProfileData>>
        get() = _profileResult

    /**
     * Holds the running countdown so it can be cancelled when the view model is cleared.
     */
    var resendTimer: CountDownTimer? = null

    init {
        // start timer after creation
        resendTimer?.cancel()
        // The countdown begins at construction, so timerText starts updating before any resend is
        // requested.
        resendTimer = ResendCountdownTimer(this).also { it.start() }
    }

    override fun onCleared() {
        // Stops pending ticks so the timer no longer writes to timerText after the view model is
        // cleared.
        resendTimer?.cancel()
        super.onCleared()
    }
}
