/*
 * Backs the GDPR consent screen. On creation it asks a use case whether consent was already
 * rejected. Its methods record acceptance or rejection and run the profile loader on logout. It
 * also carries deeplink events posted by the policy spans. All work runs in viewModelScope, so it
 * is cancelled when the view model is cleared.
 */
package app.gdprconsent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink6.Openable
import app.profile.ProfileSectionLoader
import app.update.ResultUnwrapper
import di.singletons.DefaultFlagsHolder
import event.Event
import gdprconsent.IsGdprConsentRejectedUseCase
import gdprconsent.MarkGdprConsentUseCase
import kotlinx.coroutines.launch

class GdprConsentViewModel(
    private val markGdprConsentUseCase: MarkGdprConsentUseCase,
    val gdprTelemetry: DefaultFlagsHolder,
    private val logoutUtil: ProfileSectionLoader,
    val gdprCookiePolicyUrl: String,
    val gdprPrivacyPolicyUrl: String,
    private val isGdprConsentRejectedUseCase: IsGdprConsentRejectedUseCase
) : ViewModel() {
    /**
     * Public and mutable so the clickable spans can post to it; observers read
     * consentResultExposed instead.
     */
    val _consentResult = MutableLiveData<Event<Openable>>()
    private val _rejectedState = MutableLiveData<Boolean>()


    val rejectedStateExposed: LiveData<Boolean> = _rejectedState

    init {
        viewModelScope.launch {
            val rejected = ResultUnwrapper.dataOrNull(isGdprConsentRejectedUseCase(Unit))
            // A failed lookup, null or false leaves the state unset; it is never set to false.
            if (rejected == true) {
                _rejectedState.value = true
            }
        }
    }

    /**
     * Both consent methods return at once; the use case runs asynchronously.
     */
    fun gdprConsentAccepted() {
        viewModelScope.launch {
            markGdprConsentUseCase.invoke(true)
        }
    }

    fun gdprConsentRejected() {
        viewModelScope.launch {
            markGdprConsentUseCase.invoke(false)
        }
    }

    fun logoutApp() {
        viewModelScope.launch {
            logoutUtil.loadProfileSection()
        }
    }

    val consentResultExposed: LiveData<Event<Openable>> = _consentResult

    /** The consent screen's tracking options, read by the screen for its shown event */
    val tracker: DefaultFlagsHolder get() = gdprTelemetry

}
