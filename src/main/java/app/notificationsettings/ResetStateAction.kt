/*
 * Retry action that pushes Unit into the view model's autostart trigger. LiveData dispatches every
 * set, so observers fire even though the value is always Unit.
 */
package app.notificationsettings

import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment

internal class ResetStateAction(
  private val fragment: NotificationSettingsFragment,
) : () -> Unit {
  override operator fun invoke() {
    with(fragment.viewModel) {
      autostartTrigger.value = Unit
    }
  }
}
