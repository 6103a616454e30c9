/*
 * Holds the navigation telemetry that the pager callback reads when it tracks section selection.
 */
package app.notification5

import androidx.lifecycle.ViewModel
import telemetry.NavigationWrapper

class NotificationCenterViewModel(
    val notificationCenterTelemetry: NavigationWrapper,
) : ViewModel()
