/*
 * Background job that reports delivered notifications to tracking in batches. enqueue starts one
 * run under a unique name. Each run reads the batch size and interval hours from config and
 * compares the time since the stored schedule time with that interval. It then drains
 * notifications through sendNotificationBatchTracking, which sends events and marks each batch in
 * the DAO, and finally schedules its own next run.
 */
package com.valbeto.notification.work

import work.WorkerFactory2
import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import notification.NotificationRepository
import com.valbeto.libraries.core.work.DBWorker
import com.valbeto.notification.model.NotificationInfo
import timber.log.Timber
import app.core.NotificationHelper.Companion.getConfigValue
import app.notification.prefs.NotificationPrefsDatabase
import tracking.TrackingFacade
import tracking.TrackingOptions
import app.support.DeepLinks as AppBridge
import kotlinx.coroutines.CoroutineDispatcher
import notification3.NotificationPref
import java.util.concurrent.TimeUnit

class NotificationBatchTrackingWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    coroutineDispatcher: CoroutineDispatcher,
) : DBWorker(context, workerParameters, coroutineDispatcher) {

    /**
     * Builds this worker with the dispatcher the factory holds, so the dispatcher is supplied from
     * outside rather than by WorkManager.
     */
    class NotificationBatchTrackingWorkerFactory(
        private val dispatcher: CoroutineDispatcher,
    ) : WorkerFactory2 {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return NotificationBatchTrackingWorker(appContext, params, dispatcher)
        }
    }

    companion object {


        fun enqueue(context: Context) {

            if (Timber.treeCount > 0) {
                Timber.tag("BatchTrackingWorker")
                    .log(Log.VERBOSE, null as Throwable?, "scheduling now , tag NotificationBatchTrackingWorker ")
            }

            val workRequest = OneTimeWorkRequestBuilder<NotificationBatchTrackingWorker>()
                .addTag("NotificationBatchTrackingWorker")
                .build()

            // KEEP leaves a queued or running run with this name in place and drops the new
            // request, so repeated calls start at most one run.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "NotificationBatchTrackingWorker",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }

    override suspend fun executeWork(): Result {

        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "trying to executing work")
        }

        val notificationRepository = NotificationRepository.getInstance(context)
        val minNotificationToSync =
            getConfigValue(AppBridge.notificationTrackingBatchCountKey) as Int

        // Stored schedule time, 0 when none has been saved yet
        val batchLastSyncScheduleTime: Long by NotificationPrefsDatabase.getInstance(notificationRepository.context)
            .longPref(NotificationPref.NOTIFICATION_BATCH_LAST_SYNC_SCHEDULE_TIME, 0L)
        var lastSyncTime = batchLastSyncScheduleTime

        // On the first run no time is stored, so now becomes the baseline; inActiveTime is then
        // about zero and only the full-batch branch can send.
        if (lastSyncTime == 0L) {
            lastSyncTime = System.currentTimeMillis()
            notificationRepository.setBatchLastSyncScheduleTime(lastSyncTime)
        }

        val inactiveTimeIntervalInHours =
            (getConfigValue(AppBridge.notificationTrackingBatchHoursKey) as Long)
        // Hours to milliseconds: 24 hours gives 24 * 3,600,000 = 86,400,000.
        val timeInterval = inactiveTimeIntervalInHours * 60 * 60 * 1000
        val inActiveTime = System.currentTimeMillis() - lastSyncTime
        val totalCount =
            notificationRepository.database.countSyncedNotifications() ?: 0

        // Once the interval has passed, everything synced is flushed: passing 1 as the minimum
        // keeps the loop going until nothing remains, in batches of minNotificationToSync.
        // Otherwise only full batches go out. Example with 25 notifications and a batch of 10: the
        // first case sends 10, 10, 5; the second sends 10, 10 and leaves 5.
        if (inActiveTime >= timeInterval) {
            sendNotificationBatchTracking(
                notificationRepository,
                totalCount, 1,
                minNotificationToSync
            )
            notificationRepository.setBatchLastSyncScheduleTime(System.currentTimeMillis())
        } else {
            // With too few waiting, nothing is sent and the stored time is left unchanged, so the
            // inactivity window keeps running.
            if (totalCount >= minNotificationToSync) {
                sendNotificationBatchTracking(
                    notificationRepository,
                    totalCount,
                    minNotificationToSync, minNotificationToSync
                )
                notificationRepository.setBatchLastSyncScheduleTime(System.currentTimeMillis())
            }
        }

        // Runs on every path, so each run queues the next delayed one.
        scheduleNextPeriodic(context)

        return Result.success()
    }

    /**
     * totalCount seeds a countdown that falls by the number of rows each DAO call returns;
     * minNotificationToSync is the count that must still remain for another pass, and batchSize
     * caps each fetch. The do-while makes one fetch even when totalCount is zero.
     */
    private suspend fun sendNotificationBatchTracking(
        notificationRepository: NotificationRepository,
        totalCount: Int,
        minNotificationToSync: Int,
        batchSize: Int,
    ) {

        var remainingCount = totalCount

        do {
            val notifications: List<NotificationInfo> = notificationRepository.database
                .getNotificationToSyncAndUpdateSyncStatus(batchSize)

            // The three lists come from one fetch in the same order, so index i in each refers to
            // the same notification.
            remainingCount = if (notifications.isNotEmpty()) {
                val notificationIds = notifications.map { it.nId }
                val deliveredTimes = notifications.map { it.deliveredTimestamp }
                val publishTimes = notifications.map { it.serverTime }

                val eventProperties: Map<String, Any> = mapOf(
                    "Notification ID List" to notificationIds,
                    "Delivered Unixtime List" to deliveredTimes,
                    "Published Unixtime List" to publishTimes
                )
                TrackingFacade.trackEvent(
                    "Notification Batch Delivered",
                    eventProperties,
                    TrackingOptions(firebase = true, comscore = true, mixpanel = false)
                )
                // Sync status 2 is stored for every notification of the tracked batch
                notificationRepository.database.updateSyncStatus(
                    notificationIds,
                    2
                )
                remainingCount - notifications.size
            } else {
                // An empty fetch forces the countdown to zero, ending the loop even if totalCount
                // overstated what was left.
                0
            }

            if (Timber.treeCount > 0) {
                Timber.log(
                    Log.VERBOSE,
                    null as Throwable?,
                    "Syncing Notification batch delivery tracking, " +
                            "total notification  : $totalCount," +
                            "min notification to sync : $minNotificationToSync," +
                            "total sync in this call : ${notifications.size}, " +
                            "remaining to sync : $remainingCount "
                )
            }
        } while (remainingCount >= minNotificationToSync)
    }

    /**
     * Uses a different unique name from enqueue, with REPLACE, so a pending delayed run is
     * cancelled and replaced by one starting the configured hours from now, leaving any run queued
     * by enqueue untouched.
     */
    private fun scheduleNextPeriodic(context: Context) {
        val inactiveTimeInterval =
            (getConfigValue(AppBridge.notificationTrackingBatchHoursKey) as Long)
        if (Timber.treeCount > 0) {
            Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "scheduleNextPeriodic after $inactiveTimeInterval hours, work policy : REPLACE, tag :NotificationBatchTrackingWorkerPeriodic"
            )
        }

        val workRequest = OneTimeWorkRequestBuilder<NotificationBatchTrackingWorker>()
            .setInitialDelay(inactiveTimeInterval, TimeUnit.HOURS)
            .addTag("NotificationBatchTrackingWorkerPeriodic")
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "NotificationBatchTrackingWorkerPeriodic",
            ExistingWorkPolicy.REPLACE, workRequest
        )
    }
}
