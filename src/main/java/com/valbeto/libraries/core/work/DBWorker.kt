/*
 * Base class for coroutine workers: doWork switches to the injected dispatcher and runs the
 * subclass's executeWork, turning any Exception into a crash report and Result.failure rather than
 * letting it reach WorkManager, so the job is not retried.
 */
package com.valbeto.libraries.core.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.core.logging.ExceptionLogger

abstract class DBWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val coroutineDispatcher: CoroutineDispatcher
) :
    CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        return try {
            withContext(coroutineDispatcher) {
                executeWork()
            }
        } catch (e: Exception) {
            ExceptionLogger.logNormal("core_exception", "DBWorker doWork ${e.message}", e)
            Result.failure()
        }
    }

    abstract suspend fun executeWork(): Result
}
