/*
 * Drives the onboarding controller by publishing one-shot states through LiveData. At creation it
 * collects the non-Indian-country check and chooses between the no-consent path and state
 * selection, with or without the GDPR dialog. closeController publishes the close state and, when
 * onboarding finished, marks it complete in the background. Both writers set the value on the main
 * thread, through viewModelScope or the caller.
 */
package app.onboard.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import app.network.result.Result
import app.update.unwrap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import onboard.domain.IsNonIndianCountryUseCase
import onboard.domain.MarkNewOnBoardCompleteUseCase
import onboard.domain.ShowGdprConsentDialogUseCase

class OnBoardControllerViewModel(
    private val markNewOnBoardCompleteUseCase: MarkNewOnBoardCompleteUseCase,
    private val isNonIndianCountryUseCase: IsNonIndianCountryUseCase,
    private val showGdprConsentDialogUseCase: ShowGdprConsentDialogUseCase,
    val isGdprEnabled: Boolean
) : ViewModel() {
    val mutableState = MutableLiveData<Event<OnBoardControllerState>>()
    val state: LiveData<Event<OnBoardControllerState>> = mutableState

    init {
        viewModelScope.launch {
            // collectLatest cancels the previous block when a new value arrives, even during the
            // consent-dialog check. Loading and Error results are ignored, so nothing is published
            // until a Success arrives.
            isNonIndianCountryUseCase(Unit).collectLatest {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.DEBUG, null as Throwable?, "GDPR : onboardcontroller : is gdpr country : $it")
                }
                if (it !is Result.Success) return@collectLatest
                // A false result skips both the consent check and state selection.
                if (!it.data) {
                    mutableState.value = Event(OnBoardControllerState.NoGdprConsent)
                    return@collectLatest
                }
                // A null unwrap result falls back to false, which hides the consent dialog.
                val showGdprConsent = showGdprConsentDialogUseCase(Unit).unwrap() ?: false
                mutableState.value = Event(OnBoardControllerState.RajyaSelection(showGdprConsent))
            }
        }
    }

    fun closeController(isOnboardComplete: Boolean, openRejyaTab: Boolean) {
        viewModelScope.launch {
            // The completion mark is launched but not awaited, so the close state is set without
            // waiting for it to finish.
            if (isOnboardComplete) {
                markNewOnBoardCompleteUseCase(Unit)
            }
        }
        mutableState.value = Event(
            OnBoardControllerState.CloseController(
                isBoardCompleted = isOnboardComplete,
                shouldOpenRajyaTab = openRejyaTab
            )
        )
    }
}
