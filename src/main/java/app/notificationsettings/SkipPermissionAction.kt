/*
 * Skip action for the headless notification permission fragment.
 */
package app.notificationsettings

import androidx.navigation.fragment.findNavController
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionHeadlessFragment

internal class SkipPermissionAction(
  private val fragment: NotificationPermissionHeadlessFragment,
) : () -> Unit {
  override operator fun invoke() {
    // The first skip sets the flag, logs the skip and returns a skip result. After a request or an
    // earlier skip, it only pops the back stack.
    if (!fragment.permissionRequested) {
      fragment.permissionRequested = true
      fragment.viewModel.notificationSettingsTelemetry.trackPermissionRejected()
      fragment.popBackWithResult("notification_permission_prompt_skip")
    } else {
      fragment.findNavController().popBackStack()
    }
  }
}
