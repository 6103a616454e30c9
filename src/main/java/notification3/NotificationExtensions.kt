/*
 * Helpers for posting notifications. createChannel registers a high-importance channel on Android
 * O and later. showDefaultBigNotification chooses between a picture style and action buttons, then
 * posts on the main thread. formatTime renders a Date as a 12-hour clock string.
 */
package notification3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import app.core.NotificationHelper
import com.valbeto.notification.model.NotificationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun NotificationManager.createChannel(channelId: String, channelName: String) {
    // Notification channels exist only from API 26; on older versions nothing is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel =
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH,
            )
        createNotificationChannel(notificationChannel)
    }
}

internal suspend fun showDefaultBigNotification(
    manager: NotificationManager,
    context: Context,
    bitmap: Bitmap?,
    builder: NotificationCompat.Builder,
    notificationId: Int,
    info: NotificationInfo,
) {
    // With a bitmap, the image becomes the big picture, and bigLargeIcon(null) hides the large
    // icon while expanded; without one, actions are added instead, so pictures and actions never
    // appear together.
    val correctBuilder =
        bitmap?.let { bigImage ->
            builder
                .setLargeIcon(bigImage)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bigImage)
                        .bigLargeIcon(null as Bitmap?),
                )
        } ?: run {
            NotificationHelper.addNotificationActions(context, builder, info)
            builder
        }

    // Posting switches to the main dispatcher regardless of the caller's context.
    withContext(Dispatchers.Main) {
        manager.notify(notificationId, correctBuilder.build())
    }
}

internal fun Date.formatTime(): String {
    // A new formatter is made on each call; e.g. 14:05 becomes "02:05 PM" in an English locale.
    val formatter =
        SimpleDateFormat("hh:mm a", Locale.getDefault())
    return formatter.format(this)
}
