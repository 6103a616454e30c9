/*
 * Sends notification-related analytics events through TrackingFacade, with the current screen from
 * screenInfo as the Source parameter. Each method builds its parameter maps from screenInfo on
 * every call, so the values reflect its state when the event fires. The permission accepted and
 * rejected events also set the notification status as both person and one-time properties. The
 * toggle event records the passed list of disabled categories as a one-time property. Most events
 * turn on Firebase and Comscore but turn off Mixpanel, while the settings-opened event uses
 * default TrackingOptions.
 */
package autostart

import app.ui.base.ScreenInfo
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import tracking.TrackingFacade
import tracking.TrackingOptions

class NotificationSettingsAnalytics(val screenInfo: ScreenInfo) {
    fun trackSettingsOpened() {
        val eventParams = mutableMapOf<String, String>(
            "Source" to screenInfo.current
        ).apply {
            // Source Section is added only when the section is non-null, which keeps every value a
            // non-null String.
            screenInfo.section?.let {
                put("Source Section", it)
            }
        }
        TrackingFacade.trackEvent(
            "Notification Autostart Settings Opened",
            eventParams,
            TrackingOptions()
        )
    }

    fun trackToggle(notificationCategory: NotificationCategory, list: List<String>) {
        val source = screenInfo.current
        val sourceSection = screenInfo.section
        val settingName = notificationCategory.engName
        // Reads toggleStatus as stored on the category at call time, so true gives On and false
        // gives Off.
        val toggle = if (notificationCategory.toggleStatus) "On" else "Off"
        // Unlike trackSettingsOpened, a null section is sent as a null value here rather than
        // being left out.
        TrackingFacade.trackEventWithParams(
            eventName = "Notification Settings Toggled",
            eventParams = mapOf(
                "Source" to source,
                "Source Section" to sourceSection,
                "Setting Name" to settingName,
                "Toggle" to toggle
            ),
            oneTimeProperties = mapOf(
                "Notification Categories Disabled" to list
            ),
            options = TrackingOptions(
                firebase = true,
                comscore = true,
                mixpanel = false
            )
        )

    }

    fun trackPermissionPromptShown() {
        TrackingFacade.trackEvent(
            "Notification Permission Prompt Shown",
            mapOf("Source" to screenInfo.current),
            TrackingOptions(
                firebase = true,
                comscore = true,
                mixpanel = false
            )
        )
    }

    fun trackPermissionAccepted() {
        // The same map is used for both person and one-time properties, so both carry an identical
        // status.
        val superProperties = mapOf("Android Notification Status" to "Enabled")
        TrackingFacade.trackEventWithParams(
            eventName = "Notification Permission Accepted",
            eventParams = mapOf("Source" to screenInfo.current),
            personProperties = superProperties,
            oneTimeProperties = superProperties,
            options = TrackingOptions(
                firebase = true,
                comscore = true,
                mixpanel = false
            )
        )
    }

    fun trackPermissionRejected() {
        val superProperties = mapOf("Android Notification Status" to "Disabled")
        TrackingFacade.trackEventWithParams(
            eventName = "Notification Permission Rejected",
            eventParams = mapOf("Source" to screenInfo.current),
            personProperties = superProperties,
            oneTimeProperties = superProperties,
            options = TrackingOptions(
                firebase = true,
                comscore = true,
                mixpanel = false
            )
        )
    }

    companion object {
        /**
         * Builds fixed parameters for a top banner notification-permission prompt, where only
         * Source changes with the argument.
         */
        fun sourceParams(source: String) = mapOf(
            "Source" to source,
            "Prompt Type" to "Banner",
            "Prompt Title" to "Notification Permission",
            "Prompt Category" to "Notification Permission",
            "Prompt Position" to "Top"
        )
    }
}
