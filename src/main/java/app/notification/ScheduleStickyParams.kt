/*
 * Inputs for scheduling the sticky worker; defaults keep existing work and send no notification.
 */
package app.notification

import com.valbeto.notification.model.NotificationInfo

data class ScheduleStickyParams(
    val shouldKeepExistingWork: Boolean = true,
    val displayedNotificationId: String = "",
    val notificationInfo: NotificationInfo? = null
)
