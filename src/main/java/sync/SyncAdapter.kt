/*
 * Pulls notifications from a remote source during a system sync and posts those not yet stored
 * locally. onPerformSync blocks on a coroutine that builds FetchRemoteUsecase over the shared
 * NotificationRepository instance. On success, the list goes to scheduleNotifications. It skips
 * the first sync, then drops items whose id already exists in the notification table. Each
 * remaining item is mapped, tagged as PULL and handed to the shared NotificationController.
 */
package sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import android.util.Log
import app.network.result.Result
import app.notification.FetchRemoteUsecase
import com.valbeto.notification.model.NotificationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import mapping.NotificationMapper
import app.notification.prefs.NotificationPrefsDatabase
import notification3.NotificationPref
import notification.NotificationController
import notification.NotificationRepository
import notification.NotificationResultCallback

/**
 * The base class flags here are autoInitialize = true and allowParallelSyncs = false, so syncs for
 * this adapter run one at a time.
 */
class SyncAdapter(context: Context) : AbstractThreadedSyncAdapter(context, true, false) {
    private val contentResolver: ContentResolver = context.contentResolver

    override fun onPerformSync(
        account: Account?,
        extras: Bundle?,
        authority: String,
        provider: ContentProviderClient,
        syncResult: SyncResult
    ) {
        // The debug line is written only when Timber reports a positive treeCount.
        if (Timber.treeCount > 0) {
            Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Sync: sync Adapter Perform Sync Method called")
        }
        // runBlocking keeps the sync thread busy until the fetch and scheduling finish, since the
        // framework treats the sync as done once this method returns.
        runBlocking {
            performSyncSuspend()
        }
    }

    private suspend fun performSyncSuspend() {
        val useCase = NotificationRepository.getInstance(context).run {
            FetchRemoteUsecase(this, Dispatchers.IO)
        }

        // Any result other than Result.Success is dropped silently; nothing is written to
        // syncResult.
        val result = useCase(Unit)
        if (result is Result.Success) {
            scheduleNotifications(context, result.data.data)
        }
    }

    suspend fun scheduleNotifications(context: Context, notifications: List<NotificationResponse>) {
        // The first sync only marks the flag; notifications are scheduled from the next sync on
        var notificationSyncFirstTime by NotificationPrefsDatabase.getInstance(context).booleanPref(NotificationPref.NOTIFICATION_SYNC_FIRST_TIME, false)
        if (!notificationSyncFirstTime) {
            notificationSyncFirstTime = true
            return
        }

        for (item in notifications) {
            if (Timber.treeCount > 0) {
                Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Notification from sync : " + item.nId)
            }
            // The stored row count for this nId decides whether the item is new. A count of 0
            // means it has never been saved, so repeated syncs skip items already seen.
            val notificationCount = NotificationRepository.getInstance(context)
                .database
                .countNotificationById(item.nId)

            if (notificationCount == 0) {
                val notificationInfo = NotificationMapper.toNotificationInfo(item)
                // deliveryTypes is set after mapping, overriding whatever toNotificationInfo
                // produced.
                notificationInfo.deliveryTypes = "PULL"

                NotificationController.getInstance(context).generateNotification(
                    context = context,
                    notificationInfo = notificationInfo,
                    notificationData = NotificationRepository.getInstance(context).notificationSettings,
                    call = NotificationResultCallback(context, notificationInfo)
                )
            }
        }
    }
}
