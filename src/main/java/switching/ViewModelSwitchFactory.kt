/*
 * Makes the headless profile actions' view model (3) from the providers of its graph (see
 * app.categorygrid.ProfileSettingsModule).
 */
package switching

import androidx.lifecycle.ViewModel
import app.profile.domain.GetSessionTokenUseCase
import app.profile.telemetry.ProfileTelemetry
import elmera.ElmeRaHelper
import javax.inject.Provider
import profile.ui.ProfileSettingsHeadlessViewModel

/**
 * The providers are read only when get runs, so the session-token use case, helper and telemetry
 * are resolved again for each view model created.
 */
class ViewModelSwitchFactory(
    private val feedbackData: Provider<GetSessionTokenUseCase>,
    private val helper: Provider<ElmeRaHelper>,
    private val telemetry: Provider<ProfileTelemetry>,
    private val index: Int,
) : Provider<ViewModel> {
    /**
     * Only index 3 yields a view model, a new ProfileSettingsHeadlessViewModel on each call; any
     * other index throws AssertionError(index).
     */
    override fun get(): ViewModel = when (index) {
        3 -> ProfileSettingsHeadlessViewModel(feedbackData.get(), helper.get(), telemetry.get())
        else -> throw AssertionError(index)
    }
}
