/*
 * Makes a screen's view model from the providers of its graph: the onboarding controller's (0,
 * onboarddi.OnBoardModule) and the feedback screen's (1, feedbackdi.FeedbackModule).
 */
package onboard

import androidx.lifecycle.ViewModel
import app.onboard.ui.OnBoardControllerViewModel
import javax.inject.Provider
import onboard.domain.IsNonIndianCountryUseCase
import onboard.domain.MarkNewOnBoardCompleteUseCase
import onboard.domain.ShowGdprConsentDialogUseCase

/**
 * All four providers are untyped and shared by both indices. Their names fit index 0; for index 1
 * the same positions carry the session token use case, the premium data use case, the telemetry
 * and the helper, so a graph must pass them in that positional order.
 */
class ViewModelCreator(
    private val markComplete: Provider<*>,
    private val isNonIndianCountry: Provider<*>,
    private val showGdprConsentDialog: Provider<*>,
    private val isGdprEnabled: Provider<*>,
    private val index: Int,
) : Provider<ViewModel> {
    /**
     * The index is fixed at construction, and each get() builds a fresh view model. Any index
     * other than 0 or 1 throws an AssertionError carrying the index.
     */
    override fun get(): ViewModel = when (index) {
        // The fourth provider must yield a boxed Boolean; a null or any other type fails the cast
        // at get().
        0 -> OnBoardControllerViewModel(
            markComplete.get() as MarkNewOnBoardCompleteUseCase,
            isNonIndianCountry.get() as IsNonIndianCountryUseCase,
            showGdprConsentDialog.get() as ShowGdprConsentDialogUseCase,
            isGdprEnabled.get() as Boolean,
        )
        1 -> profile.ui.FeedbackViewModel(
            markComplete.get() as app.profile.domain.GetSessionTokenUseCase,
            isNonIndianCountry.get() as app.profile.domain.GetFeedbackPremiumDataUseCase,
            showGdprConsentDialog.get() as app.profile.telemetry.ProfileTelemetry,
            isGdprEnabled.get() as elmera.ElmeRaHelper,
        )
        else -> throw AssertionError(index)
    }
}
