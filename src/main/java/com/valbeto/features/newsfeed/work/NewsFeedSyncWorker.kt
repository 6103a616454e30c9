/*
 * Runs a background job under WorkManager that builds its own Dagger graph when constructed,
 * receives a NewsFeedSyncUseCase by field injection, and invokes that use case once per run. The
 * init block calls initDagger, which reaches the app-wide core component through the application
 * context and fills the injected field. executeWork reads that field, so injection must finish
 * before the worker runs. Factory keeps one dispatcher and passes it to every worker it creates.
 */
package com.valbeto.features.newsfeed.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.AppComponentProvider
import com.valbeto.features.newsfeed.work.dagger.DaggerNewsFeedWorkComponent
import com.valbeto.features.newsfeed.work.dagger.NewsFeedWorkerProvideModule
import com.valbeto.features.newsfeed.work.domain.NewsFeedSyncUseCase
import com.valbeto.libraries.core.work.DBWorker
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import migration.MigrationHolder
import work.WorkerFactory2 as WorkerFactory

class NewsFeedSyncWorker(
    context: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher,
) : DBWorker(context, workerParameters, dispatcher) {

    /**
     * Runs at construction, so the use case is injected before WorkManager can call executeWork.
     */
    init {
        initDagger()
    }

    /**
     * Has no initializer, so the value injected from the earlier init block is not overwritten.
     */
    @Inject
    lateinit var newsFeedSyncUseCase: NewsFeedSyncUseCase

    private fun initDagger() {
        // Throws ClassCastException if the Application class does not implement
        // AppComponentProvider.
        val appComponentProvider = applicationContext as AppComponentProvider
        // A new component is built for each worker instance, so each run gets its own database
        // module.
        val newsFeedWorkComponent =
            DaggerNewsFeedWorkComponent.builder()
                .newsFeedWorkerProvideModule(
                    NewsFeedWorkerProvideModule(
                        applicationContext,
                    ),
                )
                .coreComponent(
                    appComponentProvider.coreComponent,
                )
                .coroutinesComponent(CoroutinesModule())
                .dBComponent(
                    DatabaseModule(
                        AppContextModule(
                            applicationContext,
                        ),
                        MigrationHolder(1),
                    ),
                )
                .build()
        // Without this call, reading newsFeedSyncUseCase throws
        // UninitializedPropertyAccessException.
        newsFeedWorkComponent.inject(this)
    }

    override suspend fun executeWork(): Result {
        // Priority 2 is verbose; only logs when a logging tree is planted
        if (Timber.treeCount > 0) {
            Timber.log(
                2,
                null as Throwable?,
                "WM-WorkerWrapper doWork " + System.currentTimeMillis(),
            )
        }
        // Success is reported only after this call returns.
        newsFeedSyncUseCase(Unit)
        return Result.success()
    }

    companion object {
        const val TAG = "sync-news-feed"
    }

    /**
     * Lets the app's worker factory create this worker with a chosen dispatcher, which
     * WorkManager's default reflective construction cannot supply.
     */
    class Factory(private val dispatcher: CoroutineDispatcher) : WorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters,
        ): ListenableWorker =
            NewsFeedSyncWorker(
                appContext,
                params,
                dispatcher,
            )
    }
}
