/*
 * Worker that restarts the sticky notification refresh. Each run cancels the controller's pending
 * job, launches refreshNotification in the controller's own scope and stores the new job back in
 * pendingJob. The refresh therefore runs outside the worker, and the stored job lets the next run
 * cancel it.
 */
package com.valbeto.notification.work

import work.WorkerFactory2
import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.coroutines.cancelJob
import notification.StickyNotificationController
import com.valbeto.libraries.core.work.DBWorker
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class RefreshStickyNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher,
) : DBWorker(context, workerParameters, dispatcher) {

    /**
     * Builds the worker with the dispatcher this factory holds.
     */
    class RefreshStickyNotificationWorkerFactory(
        private val dispatcher: CoroutineDispatcher,
    ) : WorkerFactory2 {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return RefreshStickyNotificationWorker(appContext, params, dispatcher)
        }
    }

    override suspend fun executeWork(): Result {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "WM-WorkerWrapper doWork ${System.currentTimeMillis()}")
        }

        val stickyNotificationController =
            StickyNotificationController.getInstance(applicationContext)

        // Drop any refresh still running before starting a new one
        cancelJob(stickyNotificationController.pendingJob)

        stickyNotificationController.pendingJob =
            stickyNotificationController.scope.launch { stickyNotificationController.refreshNotification() }

        // Success is returned without waiting for the launched job, so the refresh's outcome never
        // affects the work result.
        return Result.success()
    }
}
