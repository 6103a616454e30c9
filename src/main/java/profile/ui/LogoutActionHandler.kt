/*
 * Click handler for logout that starts the logout action in the view model's scope, then records a
 * telemetry event with the current source and source section.
 */
package profile.ui

import androidx.lifecycle.viewModelScope
import com.valbeto.features.profile.ui.profile.ProfileFragment
import kotlinx.coroutines.launch

internal class LogoutActionHandler(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            LogoutAppAction(viewModel)
        }
        // Tracking runs right after the launch and does not wait for the logout coroutine to
        // finish.
        val telemetry = viewModel.profileTelemetry
        val sourceInfo = telemetry.sourceInfo
        telemetry.trackEvent(
            "Logout Action Selected",
            mapOf(
                "Source" to sourceInfo.source,
                "Source Section" to sourceInfo.sourceSection,
            ),
        )
    }
}
