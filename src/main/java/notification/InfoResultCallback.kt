/*
 * Sends the BatchConfig result to NotificationEvents for a plain NotificationInfo, using
 * properties from buildNotificationProperties instead of the rich ones.
 */
package notification

import com.valbeto.notification.model.NotificationInfo
import notification.tracking.NotificationEvents

class InfoResultCallback(private val info: NotificationInfo) : NotificationCallback {
    override fun onResult(result: BatchConfig) {
        NotificationEvents.trackNotificationResult(result, NotificationEvents.buildNotificationProperties(info))
    }
}
