/*
 * Hides the sticky notification by getting the repository for the given context and setting its
 * visibility to false.
 */
package app.notification4

import android.content.Context
import kotlinx.coroutines.coroutineScope
import notification.NotificationRepository

/**
 * Notification delete action
 */
suspend fun NotificationDeleteCoroutine(context: Context) = coroutineScope {
    val notificationRepository = NotificationRepository.getInstance(context)
    notificationRepository.setStickyNotificationVisibility(false)
}
