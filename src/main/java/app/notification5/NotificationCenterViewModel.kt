/*
 * Holds the navigation telemetry that the pager callback reads when it tracks section selection.
 */
package app.notification5

import androidx.lifecycle.ViewModel
import navigation.NavigationWrapper
import tracking.TrackingFacade

class NotificationCenterViewModel(
    val notificationCenterTelemetry: NavigationWrapper,
) : ViewModel() {
    /** The screen's telemetry, as the screen tracks its visit with it */
    val tracker get() = notificationCenterTelemetry

    /** The name the settings screen is opened with as its source */
    val sectionName: String get() = notificationCenterTelemetry.screenInfo.current

    fun trackSettingsClicked() =
        TrackingFacade.track("Notification Settings Clicked", tracker.baseProperties, tracker.screenInfo)
}
