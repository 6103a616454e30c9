/*
 * Creates the high-importance "Podcast" notification channel on construction, and holds the
 * PlayerNotificationManager together with a foreground flag that PlaybackNotificationListener
 * reads and updates.
 */
package daltario

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerNotificationManager

class PodcastNotificationManager(
    val context: Context,
    val player: ExoPlayer?
) {

    var notificationManager: PlayerNotificationManager? = null

    var isForeground = false
    private var notificationManagerCompat = NotificationManagerCompat.from(context)

    init {
        // Notification channels exist only from API 26, so older versions create nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "Podcast",
                "Podcast",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManagerCompat.createNotificationChannel(notificationChannel)
        }
    }

    companion object
}
