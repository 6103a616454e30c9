/*
 * Handles two broadcasts raised from notifications: an action click, which is dispatched to
 * NotificationHelper, and a swipe-away from the tray. On deletion, batch notifications are cleared
 * only for one fixed notification ID, using an IO coroutine that runs after onReceive returns.
 */
package com.valbeto.notification.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import app.notification3.ActionData
import app.core.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import notification.NotificationRepository
import notification.StickyNotificationController

class NotificationReceiver() : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when(intent?.action) {
            "com.valbeto.notification.action.NOTIFICATION_ACTION" -> {
                context?.let {
                    // If "actionInfo" is missing, no action runs, but the dialog close below still
                    // happens.
                    intent?.getParcelableExtra<ActionData>("actionInfo")?.let {
                        if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Action Clicked:- ${it.actionType}")
                        NotificationHelper.handleNotificationAction(context, it)
                    }
                    // From Android S onward, apps may no longer send ACTION_CLOSE_SYSTEM_DIALOGS,
                    // so it is sent only on older releases.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) it.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                }
            }

            "com.valbeto.notification.action.NOTIFICATION_REFRESH" -> {
                // The sticky notification's refresh button shows the next stored sticky story.
                context?.let { StickyNotificationController.getInstance(it).refreshNotification() }
            }

            "com.valbeto.notification.action.NOTIFICATION_DELETE" -> {
                if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.VERBOSE, null as Throwable?, "Delete from notification tray")
                // A missing extra reads as 0, so only an explicit 1001 clears the batch. A null
                // context also skips the clear.
                if(context != null && intent?.getIntExtra("notificationID", 0) == 1001) {
                    CoroutineScope(Dispatchers.IO).launch {
                        NotificationRepository.getInstance(context).clearBatchNotifications()
                    }
                }
            }
        }
    }
}
