/*
 * Sends a tracking event each time the notification pager selects a page. The event merges the
 * view model's telemetry properties with a section name and passes the telemetry source along.
 */
package app.notification5

import androidx.viewpager2.widget.ViewPager2
import com.valbeto.notificationcenter.ui.NotificationCenterFragment
import tracking.TrackingFacade

class SectionPageChangeCallback(
    private val fragment: NotificationCenterFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.viewModel.notificationCenterTelemetry.let {
            // The section is always recorded as "General", whatever the position. Because map plus
            // keeps the right-hand value, this key replaces any "Section" already in the
            // properties.
            TrackingFacade.trackEvent(
                "Notification Section Selected",
                it.properties + mapOf(
                    "Section" to "General",
                ),
                it.source,
            )
        }
    }
}
