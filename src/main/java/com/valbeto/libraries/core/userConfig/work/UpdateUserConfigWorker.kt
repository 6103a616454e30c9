/*
 * Schedules and runs a one-time background job that refreshes the user config through the app's
 * UserConfigProvider. enqueue hands the request to WorkManager, WorkerFactory builds the worker
 * with a chosen dispatcher, and the constructor takes the provider from the application component
 * before DBWorker.doWork calls executeWork on that dispatcher.
 */
package com.valbeto.libraries.core.userConfig.work

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import com.valbeto.libraries.core.work.DBWorker
import app.AppComponentProvider
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import app.userconfig2.UserConfigProvider

class UpdateUserConfigWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher
) :
    DBWorker(appContext, workerParameters, dispatcher) {

    companion object {
        /**
         * Work is unique under the class's full name with REPLACE, so a second call while one is
         * pending or running cancels it and queues the new request; it runs only once a connected
         * network is available.
         */
        fun enqueue(appContext: Context) {
            val workRequest = OneTimeWorkRequestBuilder<UpdateUserConfigWorker>()
                .addTag(UpdateUserConfigWorker::class.java.simpleName)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                )
                .build()
            WorkManager.getInstance(appContext).enqueueUniqueWork(
                UpdateUserConfigWorker::class.java.name,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }

    lateinit var userConfigProvider: UserConfigProvider

    init {
        // The application context must implement AppComponentProvider, otherwise this cast throws
        // while the worker is being constructed.
        userConfigProvider =
            (applicationContext as AppComponentProvider).coreComponent().getRepository()
        Preconditions.checkNotNullFromComponent(userConfigProvider)
    }


    override suspend fun executeWork(): Result {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "UpdateUser-ConfigWorker WM-WorkerWrapper doWork executeWork -1")
        }
        // The callback passed is empty, so success is returned as soon as refresh returns; an
        // exception thrown here instead reaches DBWorker, which reports Result.failure.
        userConfigProvider.refresh(0, true) {
        }
        if (Timber.treeCount > 0) {
            Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "UpdateUser-ConfigWorker executeWork -2 userConfigProvider.refresh completed --> Result.success"
            )
        }
        return Result.success()
    }

    class WorkerFactory(private val dispatcher: CoroutineDispatcher) :
        work.WorkerFactory2 {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return UpdateUserConfigWorker(appContext, params, dispatcher)
        }
    }
}
