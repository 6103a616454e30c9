/*
 * Sends a sticky notification's BatchConfig result to NotificationEvents, along with rich
 * properties built from the StickyNotificationInfo it holds.
 */
package notification

import app.notification3.StickyNotificationInfo
import notification.tracking.NotificationEvents

class StickyResultCallback(private val info: StickyNotificationInfo) : NotificationCallback {
    override fun onResult(result: BatchConfig) {
        NotificationEvents.trackNotificationResult(result, NotificationEvents.buildRichProperties(info))
    }
}
