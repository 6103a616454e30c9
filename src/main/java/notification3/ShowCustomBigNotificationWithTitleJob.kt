/*
 * Builds and posts the titled custom notification under notificationId, replacing any notification
 * currently shown with that id.
 */
package notification3

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

class ShowCustomBigNotificationWithTitleJob(
    private val manager: NotificationManager,
    private val notificationId: Int,
    private val builder: NotificationCompat.Builder,
) {
    suspend fun execute() {
        manager.notify(notificationId, builder.build())
    }
}
