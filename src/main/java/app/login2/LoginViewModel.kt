/*
 * Drives the phone login screen: it records the start of the flow, picks an initial country,
 * checks typed numbers with the phone-number utility and runs the login request. Results reach the
 * UI through LiveData, each wrapped in Event: country data from detection or manual choice, a
 * validation flag, and every state the login flow emits. validatePhoneNumber runs synchronously on
 * the caller's thread. The country lookups and the login run in viewModelScope and stop when the
 * ViewModel is cleared.
 */
package app.login2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.domain.GetCountryDataByCodeUseCase as CountryDataByCodeUseCase
import dv.e
import dv.h
import app.login.domain.DefaultCountryDataUseCase
import app.login.domain.LoginUserUseCase
import app.network.result.Result
import app.update.unwrap
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import com.valbeto.features.login.data.sources.remote.LoginDTO
import event.Event
import kotlinx.coroutines.launch
import timber.log.Timber
import network.ApiClient
import phone.PhoneNumberHolder
import tracking.TrackingOptions

@Suppress("TooGenericExceptionCaught")
class LoginViewModel(
    private val loginUserUseCase: LoginUserUseCase,
    private val getDetectedCountryUseCase: DefaultCountryDataUseCase,
    private val contactUtils: PhoneNumberHolder,
    val telemetry: ApiClient,
    private val getCountryDataByCodeUseCase: CountryDataByCodeUseCase,
) : ViewModel() {
    /**
     * Holds each emission from loginUserUseCase and stays empty until loginUser is first called.
     */
    private val mutableLoginResult = MutableLiveData<Event<Result<LoginDTO>?>>()
    val loginResult: LiveData<Event<Result<LoginDTO>?>> get() = mutableLoginResult

    private val mutableProgress = MutableLiveData<Event<Boolean>>(Event(true))

    private val mutableValidation = MutableLiveData<Event<Boolean>>()
    val validation: LiveData<Event<Boolean>> get() = mutableValidation

    /**
     * Both the init-time country detection and setSelectedCountryByCode write here. Both post
     * asynchronously, so whichever finishes last decides the country shown.
     */
    private val mutableCountryCode = MutableLiveData<CountryCodeData>()
    val countryCode: LiveData<CountryCodeData> get() = mutableCountryCode

    init {
        // The tracking event is sent once per ViewModel instance, using the previous screen, login
        // source and section taken from the client's screen info.
        val loginInfo = telemetry.client
        telemetry.sendEvent(
            "Login Flow Initiated",
            mapOf(
                "Source" to loginInfo.screenInfo.previous,
                "Login Source" to loginInfo.loginSource,
                "Source Section" to loginInfo.screenInfo.section,
            ),
            options = telemetry.trackingConfig.copy(comscore = false, mixpanel = true),
        )

        viewModelScope.launch {
            val result = getDetectedCountryUseCase(Unit).unwrap()
            // A null result posts nothing, so countryCode holds no value until a country is
            // detected or chosen.
            result?.let { country -> mutableCountryCode.postValue(country) }
        }
    }

    fun validatePhoneNumber(mobileNumber: String, countryCode: String) {
        var isPhoneNumberValid = false
        // Any exception, such as a NumberFormatException when countryCode is not numeric, lands in
        // the catch and leaves the flag false.
        try {
            val isoCode = contactUtils.phoneNumberUtil.getRegionCodeForCountryCode(countryCode.toInt())

            val phoneNumber = contactUtils.phoneNumberUtil.parse(mobileNumber, isoCode)

            val isValidPhoneNumber = contactUtils.phoneNumberUtil.isValidNumber(phoneNumber)

            val numberType =
                with(contactUtils.phoneNumberUtil) {
                    val regionCode = getRegionCodeForNumber(phoneNumber)
                    val metaData = e(phoneNumber.countryCode, regionCode)
                    // 12 is the number type used when no metadata is found
                    val numberType =
                        if (metaData == null) {
                            12
                        } else {
                            h(metaData, dv.d_2.f(phoneNumber))
                        }
                    numberType
                }

            // Only valid numbers of type 2 or 3 are accepted
            isPhoneNumberValid =
                isValidPhoneNumber &&
                    (
                        numberType == 3 ||
                            numberType == 2
                        )
            if (Timber.treeCount > 0) {
                Timber.log(
                    Log.DEBUG,
                    null as Throwable?,
                    "Number: $mobileNumber, Code: $countryCode, Iso: $isoCode, " +
                        "phone num: $phoneNumber, " +
                        "isvalid : $isPhoneNumberValid, type : ${androidx.core.util.a_2.e(numberType)}"
                )
            }
        } catch (e: Exception) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, e, "Number: $mobileNumber, Country Code: $countryCode")
            }
        }

        // This uses setValue, so the method must be called on the main thread. A result is
        // published on every call, including after a failure.
        mutableValidation.value = Event(isPhoneNumberValid)
    }

    fun loginUser(mobileNumber: String) {
        viewModelScope.launch {
            // Each emitted result replaces the previous one. Collection lasts until the flow
            // completes or viewModelScope is cancelled.
            loginUserUseCase(mobileNumber).collect {
                mutableLoginResult.value = Event(it)
            }
        }
    }

    fun setSelectedCountryByCode(countryCode: String) {
        viewModelScope.launch {
            val result = getCountryDataByCodeUseCase(countryCode).unwrap()
            result?.let {
                // Only the code, name and icon URL are copied into a new CountryCodeData.
                mutableCountryCode.postValue(CountryCodeData(it.countryCode, it.countryName, it.iconUrl))
            }
        }
    }
}
