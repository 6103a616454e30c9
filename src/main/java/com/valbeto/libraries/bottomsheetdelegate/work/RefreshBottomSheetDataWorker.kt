/*
 * Refreshes bottom sheet data as a WorkManager job. Construction builds the whole chain by hand:
 * the DAO and preferences feed a local source, the API feeds a remote source, both feed a
 * repository, and the repository feeds the use case. executeWork then runs the use case once and
 * turns its unwrapped outcome into a work result. The nested factory creates workers that all
 * share one dispatcher.
 */
package com.valbeto.libraries.bottomsheetdelegate.work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import bottomsheet2.BottomSheetApi
import bottomsheet2.BottomSheetLocalDataSource
import bottomsheet.BottomSheetRemoteDataSource
import bottomsheet2.BottomSheetDataSources as BottomSheetRepository
import dagger.internal.DoubleCheck
import com.valbeto.libraries.core.work.DBWorker
import app.database.AppContextModule
import app.database.DatabaseModule
import app.AppComponentProvider
import factory.IndexedProvider
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import migration.MigrationHolder
import network.ApiModule
import app.update.unwrap
import app.bottomsheet.usecase.RefreshBottomSheetUseCase
import worker.ChildWorkerFactory

class RefreshBottomSheetDataWorker(
    context: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher,
) : DBWorker(context, workerParameters, dispatcher) {

    companion object;

    /**
     * Assigned in init, so it is always set before executeWork runs.
     */
    lateinit var refreshBottomSheetUseCase: RefreshBottomSheetUseCase

    // Builds the use case's dependencies by hand.
    init {
        // The application context must implement AppComponentProvider; otherwise this cast throws
        // and the worker cannot be built.
        val appComponent = (applicationContext as AppComponentProvider).appComponent()
        val databaseModule = DatabaseModule(AppContextModule(applicationContext), MigrationHolder(1))
        val apiProvider = DoubleCheck.provider(
            IndexedProvider(applicationContext, ApiModule(appComponent), 11),
        )
        val ioDispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(ioDispatcher)
        val bottomSheetDao = databaseModule.bottomSheetDao()
        val appPreferences = appComponent.getConfig()
        Preconditions.checkNotNullFromComponent(appPreferences)
        val localDataSource = BottomSheetLocalDataSource(ioDispatcher, bottomSheetDao, appPreferences)
        // The provider's value is cast to BottomSheetApi; a value of any other type throws here.
        val remoteDataSource = BottomSheetRemoteDataSource(apiProvider.get() as BottomSheetApi)
        val repository = BottomSheetRepository(localDataSource, remoteDataSource)
        val defaultDispatcher = Dispatchers.Default
        Preconditions.checkNotNullFromProvides(defaultDispatcher)
        refreshBottomSheetUseCase = RefreshBottomSheetUseCase(repository, defaultDispatcher)
    }

    override suspend fun executeWork(): Result {
        // The timestamp message is only built and logged when at least one logger exists.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "WM-WorkerWrapper doWork ${System.currentTimeMillis()}")
        }
        // A null from unwrap leaves this null, so the elvis below turns it into failure; any
        // non-null value becomes success.
        val success = refreshBottomSheetUseCase(Unit)
            .unwrap()
            ?.let { Result.success() }

        return success ?: Result.failure()
    }

    class WorkerFactory2(
        private val dispatcher: CoroutineDispatcher,
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            RefreshBottomSheetDataWorker(appContext, params, dispatcher)
    }
}
