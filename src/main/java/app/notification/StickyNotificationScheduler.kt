/*
 * Schedules two one-time WorkManager jobs for sticky notifications, both enqueued on the IO
 * dispatcher, limited to a connected network and given unique names so only one of each is queued
 * at a time. The refresh job is delayed by the given milliseconds, while the sticky job receives
 * the notification as a JSON string plus the displayed notification id as input data. Each
 * function returns the Operation from enqueueing.
 */
package app.notification

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.json.JsonProvider
import timber.log.Timber
import app.notification.db.JsonSettings
import com.valbeto.notification.model.NotificationInfo
import com.valbeto.notification.work.RefreshStickyNotificationWorker
import com.valbeto.notification.work.StickyNotificationWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class StickyNotificationScheduler(private val context: Context) {

    suspend fun scheduleRefreshNotificationWorker(periodic: Long) = withContext(Dispatchers.IO) {
        if (Timber.treeCount > 0) {
            Timber.tag("NOTIFICATION").log(Log.VERBOSE, null as Throwable?, "schedule worker - refresh notification")
        }
        val request = OneTimeWorkRequestBuilder<RefreshStickyNotificationWorker>()
            .addTag("RefreshStickyNotificationWorker")
            .setInitialDelay(periodic, TimeUnit.MILLISECONDS)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // REPLACE cancels any pending refresh, so each call restarts the delay; with periodic
        // 60000 the worker runs about a minute after the latest call.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "libraries.notification.work.refreshStickyNotificationWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    suspend fun scheduleWorker(params: ScheduleStickyParams) = withContext(Dispatchers.IO) {
        if (Timber.treeCount > 0) {
            Timber.tag("NOTIFICATION").log(Log.VERBOSE, null as Throwable?, "schedule worker - sticky notification called")
        }

        val worker =
            OneTimeWorkRequestBuilder<StickyNotificationWorker>().addTag("StickyNotificationWorker")
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )

        // The notification is encoded to JSON only when present; otherwise null is stored under
        // the notificationInfo key.
        val stringifiedNotification = params.notificationInfo?.let {
            JsonProvider.create(JsonSettings.config).encodeToString(
                NotificationInfo.serializer(),
                it
            )
        }

        val data = Data.Builder().apply {
            put("notificationInfo", stringifiedNotification)
            put("displayedNId", params.displayedNotificationId)
        }.build()

        val request = worker.setInputData(data).build()

        // With shouldKeepExistingWork true, the default, a sticky job already queued or running is
        // kept and this request dropped; false replaces it.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "libraries.notification.work.stickyNotificationWorker",
            if (params.shouldKeepExistingWork) ExistingWorkPolicy.KEEP else ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
