/*
 * Done action: it records acceptance in the view model's scope, logs the done event and returns a
 * done result to the previous screen.
 */
package app.notificationsettings

import androidx.lifecycle.viewModelScope
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionHeadlessFragment
import kotlinx.coroutines.launch

internal class DonePermissionAction(
  private val fragment: NotificationPermissionHeadlessFragment,
) : () -> Unit {
  override operator fun invoke() {
    val viewModel = fragment.viewModel
    // The launched coroutine isn't awaited, so the telemetry call and the pop run before
    // acceptance finishes.
    viewModel.viewModelScope.launch {
      viewModel.markNotificationPermissionAccepted()
    }
    fragment.viewModel.notificationSettingsTelemetry.trackPermissionAccepted()
    fragment.popBackWithResult("notification_permission_prompt_done")
  }
}
