/*
 * Decides whether a notification payload is shown and returns a BatchConfig. Its status names the
 * first check that stopped the payload, or is 8 with code 200 after NotificationController posts
 * it to the tray. The delete-by-id and clear-tray requests run before every check, so they take
 * effect even for payloads that are rejected afterwards.
 */
package notification

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.notification3.NotificationData
import com.valbeto.notification.model.NotificationInfo
import java.util.Calendar

internal suspend fun checkNotificationCoroutine(
    context: Context,
    mController: NotificationController,
    settings: NotificationData,
    info: NotificationInfo
): BatchConfig {
    val result = BatchConfig()

    if (!info.deleteNtid.isNullOrEmpty()) {
        val id = NotificationRepository.getInstance(context).database
            .getNotificationIdAndDelete(info.deleteNtid!!)
        if (id != null)
            mController.notificationManager.cancel(id)
    }

    if (info.clearNotificationTray)
        mController.notificationManager.cancelAll()

    if (info.notificationType == 0) {
        result.status = 2
        return result
    }

    if (info.title.isBlank() && info.message.isBlank()) {
        result.status = 3
        return result
    }

    val packageInfo =
        context.applicationContext.packageManager.getPackageInfo(context.applicationContext.packageName, 0)
    // The installed version code is compared as a Long, so a payload with minAppVersion 500 is
    // rejected with status 4 on version 499 and passes on 500.
    if (PackageInfoCompat.getLongVersionCode(packageInfo) < info.minAppVersion) {
        result.status = 4
        return result
    }

    if (settings.isDNDExist && info.dnd) {
        result.status = 5
        return result
    }

    // Start of the current day, used to count today's notifications in the category
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val count = NotificationRepository.getInstance(context).database
        .countNotificationsInCategory(today.timeInMillis, info.limitCategoryName)
    // Reaching the daily category limit does not reject the payload: with limitCount 3 and three
    // counted since midnight, it is still posted but flagged silent.
    if (info.limitCount <= count) {
        info.showSilentNotification = true
    }

    // A payload whose nId is already stored ends with status 7 and is not posted again.
    if (NotificationRepository.getInstance(context).database
            .countNotificationById(info.nId) > 0
    ) {
        result.status = 7
        return result
    }

    showNotification(context, mController, settings, info)
    result.code = 200
    result.status = 8
    return result
}
