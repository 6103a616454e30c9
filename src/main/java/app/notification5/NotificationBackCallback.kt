/*
 * Makes Back first return the notification pager to its first page. Only when the pager is already
 * on page 0 is Back passed on to the activity.
 */
package app.notification5

import androidx.activity.OnBackPressedCallback
import com.valbeto.notificationcenter.ui.NotificationCenterFragment

class NotificationBackCallback(
    private val fragment: NotificationCenterFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.binding.viewPager.currentItem != 0) {
            fragment.binding.viewPager.currentItem = 0
        } else {
            // The callback disables itself before forwarding, so the activity's back dispatch does
            // not call it again and loop.
            isEnabled = false
            fragment.requireActivity().onBackPressed()
        }
    }
}
