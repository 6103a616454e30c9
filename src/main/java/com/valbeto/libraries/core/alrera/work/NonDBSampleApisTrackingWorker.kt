/*
 * Runs a background job that calls a tracking use case once per run. The init block wires that use
 * case by hand from the application's component: an API service, a remote data source over it, a
 * repository that also takes the component's HTTP logging, and finally the use case with a
 * dispatcher. executeWork logs a verbose line when a logger is present, invokes the use case and
 * reports success. WorkerFactory2 builds workers that share one dispatcher.
 */
package com.valbeto.libraries.core.alrera.work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import work.WorkerFactory2
import coroutines.CoroutinesModule
import com.valbeto.libraries.core.work.DBWorker
import dagger.internal.Preconditions
import timber.log.Timber
import app.alrera.data.NonDBApisTrackingApiService
import app.alrera.data.NonDBApisTrackingRemoteDataSource
import app.alrera.data.NonDBApiSampleConfig
import alrera.ExecuteNonDBTrackingApiUserUseCase
import app.provider2.ValueProvider
import app.AppComponentProvider
import app.di.providers2.SubscriptionApiFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import dagger.internal.DoubleCheck

class NonDBSampleApisTrackingWorker internal constructor(
    appContext: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher
) : DBWorker(appContext, workerParameters, dispatcher) {

    /**
     * Assigned in init during construction, so it is always set before executeWork can run.
     */
    lateinit var executeNonDBTrackingApiUserUseCase: ExecuteNonDBTrackingApiUserUseCase
    override suspend fun executeWork(): Result {
        val currentTimeMillis = System.currentTimeMillis()
        if (Timber.treeCount > 0) {
            // The logger-count guard means the message is only built when at least one logger is
            // registered.
            Timber.log(Log.VERBOSE, null as Throwable?, "WM-WorkerWrapper NonDBSampleApis : doWork $currentTimeMillis")
        }
        // Any exception thrown here propagates out of executeWork rather than being turned into a
        // failure result.
        executeNonDBTrackingApiUserUseCase(Unit)
        // Returned whenever the use case returns normally; its outcome is not inspected.
        return Result.success()
    }

    init {
        // The application context must implement AppComponentProvider, or this cast throws
        // ClassCastException while the worker is being constructed.
        val appComponent = (applicationContext as AppComponentProvider).appComponent
        val coroutinesModule = CoroutinesModule()
        val value = ValueProvider(appComponent)
        // A new service is built for each worker instance.
        val service: NonDBApisTrackingApiService = DoubleCheck.provider(
            SubscriptionApiFactory(
                coroutinesModule,
                value,
                8,
            ),
        ).get() as NonDBApisTrackingApiService
        val networkRds2 = NonDBApisTrackingRemoteDataSource(service)
        val logging = appComponent.httpLogging
        Preconditions.checkNotNullFromComponent(logging)
        val repository = NonDBApiSampleConfig(networkRds2, logging)
        // Dispatchers.Default is passed to the use case as its dispatcher.
        val ioDispatcher = Dispatchers.Default
        Preconditions.checkNotNullFromProvides(ioDispatcher)
        executeNonDBTrackingApiUserUseCase =
            ExecuteNonDBTrackingApiUserUseCase(repository, ioDispatcher)
    }

    class WorkerFactory2(val dispatcher: CoroutineDispatcher) : work.WorkerFactory2 {
        override fun create(
            appContext: Context,
            params: WorkerParameters,
        ): ListenableWorker {
            // Each call creates a fresh worker, which repeats the whole init wiring.
            return NonDBSampleApisTrackingWorker(
                appContext = appContext,
                workerParameters = params,
                dispatcher = dispatcher
            )
        }
    }

    companion object
}
