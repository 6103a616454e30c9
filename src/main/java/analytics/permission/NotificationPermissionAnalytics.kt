/*
 * Builds the fixed parameter map for the notification permission banner prompt, where only the
 * source changes between calls.
 */
package analytics.permission

import app.ui.base.ScreenInfo

class NotificationPermissionAnalytics(
    val screenInfo: ScreenInfo,
) {

    companion object {
        /**
         * Callable without an instance, and every key except Source has a fixed value.
         */
        fun promptParams(source: String) = mapOf(
            "Source" to source,
            "Prompt Type" to "Banner",
            "Prompt Title" to "Notification Permission",
            "Prompt Category" to "Notification Permission",
            "Prompt Position" to "Top",
        )
    }

}
