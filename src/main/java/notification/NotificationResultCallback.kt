/*
 * Reports the outcome of notification processing through two paths. The per-result analytics event
 * is sent only when the config value under notificationOldTrackingEnableKey is true. The batch
 * tracking worker is enqueued for every result.
 */
package notification

import android.content.Context
import app.support.DeepLinks.notificationOldTrackingEnableKey
import app.core.NotificationHelper
import com.valbeto.notification.model.NotificationInfo
import com.valbeto.notification.work.NotificationBatchTrackingWorker
import notification.tracking.NotificationEvents

class NotificationResultCallback(
        private val context: Context,
        private val info: NotificationInfo,
) : NotificationCallback {

    override fun onResult(result: BatchConfig) {
        // The cast requires this config value to be a non-null Boolean.
        if (NotificationHelper.getConfigValue(notificationOldTrackingEnableKey) as Boolean) {
            NotificationEvents.trackNotificationResult(result, NotificationEvents.buildNotificationProperties(info))
        }
        NotificationBatchTrackingWorker.enqueue(context)
    }
}
