/*
 * Fetches feedback text and hands it to the sharing helper, tracking "App" telemetry only when
 * sendFeedback returns true.
 */
package profile.ui

import event.Event
import app.network.result.Result

internal class ShareAppFeedbackExternalScreenCollector(
    private val viewModel: ProfileSettingsHeadlessViewModel,
) {
    suspend fun collect() {
        when (val result = viewModel.getFeedbackDataUseCase(Unit)) {
            is Result.Success<out String> -> {
                if (viewModel.profileSettingHelper.sendFeedback(result.data)) {
                    viewModel.profileTelemetry.trackFeedbackShared("App")
                }
            }

            else -> Unit
        }
        // Posted whether or not the fetch or the send succeeded, so observers learn that the share
        // flow ended.
        viewModel.shareEvents.value = Event(Unit)
    }
}
