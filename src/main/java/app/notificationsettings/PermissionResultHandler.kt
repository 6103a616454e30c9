/*
 * Lets the request callback proceed, then flags the fragment as requested. That flag switches the
 * skip and settings actions to their already-requested branches.
 */
package app.notificationsettings

import extensions.PermissionRequest as ActionCallback
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionHeadlessFragment

internal class PermissionResultHandler(
  private val fragment: NotificationPermissionHeadlessFragment,
) : (ActionCallback) -> Unit {
  override operator fun invoke(requestResult: ActionCallback) {
    requestResult.proceed()
    fragment.permissionRequested = true
  }
}
