/*
 * Always pops the headless fragment. If the permission was never requested, it then opens the
 * phone's notification settings through a deep link.
 */
package app.notificationsettings

import androidx.navigation.fragment.findNavController
import app.support.DeepLinks
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionHeadlessFragment
import com.valbeto.libraries.actions.data.PhoneNotificationSettingsDeepLinkData
import tracking.NavigationHelper

internal class SettingsNavigationAction(
  private val fragment: NotificationPermissionHeadlessFragment,
) : () -> Unit {
  override operator fun invoke() {
    fragment.findNavController().popBackStack()
    if (!fragment.permissionRequested) {
      // The deep link carries the source from the fragment's deep link data, so the settings
      // screen keeps the original source. The flag check stops this from opening after a
      // permission request has already happened.
      val deepLink = DeepLinks.toDeepLinkAction(
        PhoneNotificationSettingsDeepLinkData(
          fragment.deepLinkData.source,
        ),
      )
      NavigationHelper.navigate(
        openable = deepLink,
        context = fragment.requireContext(),
      )
    }
  }
}
