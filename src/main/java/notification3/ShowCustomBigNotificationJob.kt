/*
 * Posts the builder's notification under notificationId; reusing an id replaces the notification
 * already shown with that id.
 */
package notification3

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

class ShowCustomBigNotificationJob(
    private val manager: NotificationManager,
    private val notificationId: Int,
    private val builder: NotificationCompat.Builder,
) {
    suspend fun execute() {
        manager.notify(notificationId, builder.build())
    }
}
