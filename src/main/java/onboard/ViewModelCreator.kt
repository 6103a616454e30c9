/*
 * Makes the onboarding controller's view model from the providers of its graph (see
 * onboarddi.OnBoardModule).
 */
package onboard

import androidx.lifecycle.ViewModel
import app.onboard.ui.OnBoardControllerViewModel
import javax.inject.Provider
import onboard.domain.IsNonIndianCountryUseCase
import onboard.domain.MarkNewOnBoardCompleteUseCase
import onboard.domain.ShowGdprConsentDialogUseCase

class ViewModelCreator(
    private val markComplete: Provider<*>,
    private val isNonIndianCountry: Provider<*>,
    private val showGdprConsentDialog: Provider<*>,
    private val isGdprEnabled: Provider<*>,
    private val index: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = when (index) {
        0 -> OnBoardControllerViewModel(
            markComplete.get() as MarkNewOnBoardCompleteUseCase,
            isNonIndianCountry.get() as IsNonIndianCountryUseCase,
            showGdprConsentDialog.get() as ShowGdprConsentDialogUseCase,
            isGdprEnabled.get() as Boolean,
        )
        else -> throw AssertionError(index)
    }
}
