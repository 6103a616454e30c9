/*
 * Posts the default small notification under the given id; a later post with the same id
 * overwrites it.
 */
package notification3

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

class ShowDefaultSmallNotificationJob(
    private val manager: NotificationManager,
    private val notificationId: Int,
    private val builder: NotificationCompat.Builder,
) {
    suspend fun execute() {
        manager.notify(notificationId, builder.build())
    }
}
