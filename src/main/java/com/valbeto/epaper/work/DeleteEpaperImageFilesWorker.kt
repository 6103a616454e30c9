/*
 * A WorkManager worker that deletes e-paper image files through an injected use case. Dagger
 * injection runs in the init block, so the use case is set before WorkManager calls executeWork.
 * Each run logs and tracks a tech event that carries the start time, runs the use case once and
 * turns its outcome into success or failure. The nested factory creates workers that share the
 * dispatcher it was given.
 */
package com.valbeto.epaper.work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.core.work.DBWorker
import epaperwork.DaggerDeleteEpaperImageFilesComponent
import epaper.work.DeleteEpaperImageFilesUseCase
import epaper.work.EpaperWorkDependencies as EpaperWorkModule
import app.update.getOrNull
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import tracking.TrackingFacade as EventTracker
import tracking.TrackingOptions
import worker.ChildWorkerFactory

class DeleteEpaperImageFilesWorker(
    context: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher,
) : DBWorker(context, workerParameters, dispatcher) {

    /**
     * The same options object goes with every tech event this worker sends.
     */
    private val workerConfig: TrackingOptions = TrackingOptions(true, true, false)

    @Inject
    lateinit var deleteEpaperFilesUseCase: DeleteEpaperImageFilesUseCase

    /**
     * Because this runs in the constructor, a missing appComponent or a failed cast fails worker
     * creation itself.
     */
    init {
        // Builds the worker's dependency graph and injects the use case.
        DaggerDeleteEpaperImageFilesComponent.builder()
            .epaperWorkModule(EpaperWorkModule(applicationContext))
            .appComponent((applicationContext as BaseApplication).appComponent)
            .build()
            .inject(this)
    }

    override suspend fun executeWork(): ListenableWorker.Result {
        val startTime = System.currentTimeMillis()
        // The verbose message is built and logged only when at least one logging tree is present.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "WM-WorkerWrapper doWork $startTime")
        }
        EventTracker.trackEvent(
            "Tech Log",
            mapOf("Tech Event Name" to "deleteEpaperImageWorker", "Tech Property 1" to startTime),
            workerConfig,
        )
        // The use case takes no input, so it is called with Unit.
        val result = deleteEpaperFilesUseCase(Unit)

        // Any non-null value from getOrNull counts as success, and null counts as failure.
        return result.getOrNull()?.let {
            ListenableWorker.Result.success()
        } ?: ListenableWorker.Result.failure()
    }

    /**
     * Each worker created by this factory gets the dispatcher held here.
     */
    class DeleteEpaperImageFilesWorkerFactory(
        private val dispatcher: CoroutineDispatcher,
    ) : ChildWorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters,
        ): ListenableWorker =
            DeleteEpaperImageFilesWorker(
                context = appContext,
                workerParameters = params,
                dispatcher = dispatcher,
            )
    }

    companion object
}
