/*
 * Moves MediaPlayService into and out of the foreground as the player notification is posted or
 * cancelled. The shared isForeground flag on PodcastNotificationManager keeps startForeground from
 * being called again while already in the foreground.
 */
package daltario

import android.app.Notification
import android.app.Service
import android.os.Build
import androidx.media3.ui.PlayerNotificationManager
import com.valbeto.playerservice.service.MediaPlayService

class PlaybackNotificationListener(
    private val service: MediaPlayService,
    private val helper: PodcastNotificationManager
) : PlayerNotificationManager.NotificationListener {

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // The int-flag overload exists from API 24, and older versions fall back to the deprecated
        // boolean form; both remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        else
            @Suppress("DEPRECATION")
            service.stopForeground(true)
        helper.isForeground = false
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        if (ongoing && !helper.isForeground) {
            service.startForeground(200, notification)
            helper.isForeground = true
        }
    }
}
