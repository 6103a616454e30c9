/*
 * Runs one background pass that fetches the sticky notification list and passes it to the sticky
 * controller for scheduling. executeWork reads two strings from the WorkManager input data: the
 * displayed IDs and an optional JSON-encoded NotificationInfo. It hands both to fetchNotification,
 * which builds a StickyNotificationListUsecase over the shared NotificationRepository and branches
 * on its Result. A success goes to StickyNotificationController.scheduleNotification, and an error
 * shows the decoded backup through NotificationController. WorkerFactory2 builds each worker with
 * the dispatcher it was given, and that dispatcher is passed on to DBWorker.
 */
package com.valbeto.notification.work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.valbeto.libraries.core.work.DBWorker
import com.valbeto.notification.model.NotificationInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import app.network.result.Result
import notification.InfoResultCallback
import notification.NotificationController
import notification.NotificationRepository
import notification.StickyNotificationController
import timber.log.Timber
import app.notification.StickyNotificationListUsecase
import worker.ChildWorkerFactory

/**
 * Worker for fetching sticky notifications and scheduling them.
 *
 * - Reads the displayed notification IDs and an optional backup notification from the input data.
 * - Fetches the notification list through [StickyNotificationListUsecase].
 * - Delegates scheduling to [StickyNotificationController].
 * - Shows the backup notification when the list could not be fetched.
 */
class StickyNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher,
) : DBWorker(context, workerParameters, dispatcher) {

    /**
     * Executes the worker logic.
     *
     * Steps:
     * 1. Retrieves displayed notification IDs and the backup notification from the input data.
     * 2. Calls [fetchNotification] to get notification data.
     * 3. Returns [ListenableWorker.Result.success].
     *
     * @return [ListenableWorker.Result.success] once the fetch has finished.
     */
    override suspend fun executeWork(): ListenableWorker.Result {
        // Logging runs only when a Timber tree is planted, so with no trees the timestamp message
        // is never built.
        if (Timber.treeCount > 0)
        // ✅ Logging the run timestamp for debugging
            Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "WM-WorkerWrapper doWork ${System.currentTimeMillis()}"
            )

        // ✅ Retrieve displayed notification IDs
        val displayedNIdsString: String? = this.inputData.getString("displayedNId")
        // A missing key becomes an empty string, so the use case always receives a non-null ID
        // string.
        val displayNIds = displayedNIdsString ?: ""
        // The backup is decoded only when the key is present and not blank. Malformed JSON makes
        // decodeFromString throw, which ends executeWork before any fetch. ignoreUnknownKeys lets
        // the payload carry fields that NotificationInfo does not declare.
        val backupNotification = inputData.getString("notificationInfo")?.let {
            if (it.isNullOrBlank()) null
            else Json { ignoreUnknownKeys = true }.decodeFromString(NotificationInfo.serializer(), it)
        }

        // Fetch and schedule notifications
        fetchNotification(displayNIds, backupNotification)
        // Success is returned whatever the fetch produced, so WorkManager never retries this run
        // after a Result.Error.
        return ListenableWorker.Result.success()
    }

    /**
     * Fetches notification data through the use case and schedules it via [StickyNotificationController].
     *
     * - On error, shows [backupNotification] if one was given.
     *
     * @param displayedNIds Currently displayed notification IDs.
     * @param backupNotification Notification shown when the list could not be fetched.
     */
    private suspend fun fetchNotification(
        displayedNIds: String,
        backupNotification: NotificationInfo?
    ) {
        val repository = NotificationRepository.getInstance(applicationContext)
        val notificationListUsecase = StickyNotificationListUsecase(
            repository,
            Dispatchers.IO
        )
        // The ID string is passed on as given, including the empty string when the input key was
        // absent.
        val result = notificationListUsecase(displayedNIds)
        when (result) {
            is app.network.result.Result.Error -> {
                if (Timber.treeCount > 0)
                    Timber.tag("NOTIFICATION").log(Log.VERBOSE, null as Throwable?, "Notification list error")
                // This block runs only when a backup was decoded, so an error with no backup
                // leaves nothing shown.
                backupNotification?.apply {
                    // Show the backup notification with the sticky controller's context
                    val stickyNotificationController =
                        StickyNotificationController.getInstance(applicationContext)
                    // The controller's own context, not the worker's, is used both to get
                    // NotificationController and to read the notification settings.
                    val controllerContext = stickyNotificationController.context
                    val notificationController =
                        NotificationController.getInstance(controllerContext)
                    notificationController.generateNotification(
                        controllerContext,
                        backupNotification,
                        NotificationRepository.getInstance(controllerContext).getNotificationSettings(),
                        InfoResultCallback(backupNotification)
                    )
                }
            }

            is app.network.result.Result.Success -> {
                if (Timber.treeCount > 0)
                    Timber.tag("NOTIFICATION").log(
                        Log.VERBOSE,
                        null as Throwable?,
                        "Notification list success ${result.data}"
                    )
                // The fetched data is handed to scheduling unchanged. Any Result other than Error
                // or Success falls to the empty branch and does nothing.
                StickyNotificationController.getInstance(applicationContext)
                    .scheduleNotification(result.data)
            }

            else -> {}
        }
    }

    /**
     * Factory class for creating [StickyNotificationWorker] instances.
     */
    class WorkerFactory2(private val dispatcher: CoroutineDispatcher) : ChildWorkerFactory {
        /**
         * Each call builds a new worker, and every worker shares the factory's one dispatcher.
         */
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            StickyNotificationWorker(appContext, params, dispatcher)
    }

}
