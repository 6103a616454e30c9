/*
 * Fetches feedback text and passes it to sendNewsFeedback, tracking "News" telemetry only when
 * that call returns true.
 */
package profile.ui

import event.Event
import app.network.result.Result

internal class ShareNewsFeedbackExternalScreenCollector(
    private val viewModel: ProfileSettingsHeadlessViewModel,
) {
    suspend fun collect() {
        when (val result = viewModel.getFeedbackDataUseCase(Unit)) {
            is Result.Success<out String> -> {
                if (viewModel.profileSettingHelper.sendNewsFeedback(result.data)) {
                    viewModel.profileTelemetry.trackFeedbackShared("News")
                }
            }

            else -> Unit
        }
        // Posted whether or not the fetch or the send succeeded, so observers learn that the share
        // flow ended.
        viewModel.shareEvents.value = Event(Unit)
    }
}
