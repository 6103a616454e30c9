/*
 * Back-press handler for the permission prompt, enabled from construction. It treats the device
 * back button as a skip, logging it with that source and returning a skip result.
 */
package app.notificationsettings

import androidx.activity.OnBackPressedCallback
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionPromptFragment

internal class PermissionBackPressCallback(
  private val fragment: NotificationPermissionPromptFragment,
) : OnBackPressedCallback(true) {
  override fun handleOnBackPressed() {
    fragment.viewModel.trackPermissionSkipped("Device Back Button")
    fragment.navigateBackWithResult("notification_permission_prompt_skip")
  }
}
