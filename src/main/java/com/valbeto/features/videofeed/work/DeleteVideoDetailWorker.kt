/*
 * A background worker that deletes stored video detail data through `DeleteVideoDetailUseCase` and
 * reports success or failure to WorkManager. The constructor builds the use case's whole
 * dependency chain by hand: database-backed local source, Retrofit-backed remote source,
 * viewed-video and FTUE sources, then the repository and use case. `executeWork` only calls the
 * use case and maps its result. The nested factory holds one dispatcher and passes it to every
 * worker it creates.
 */
package com.valbeto.features.videofeed.work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.appcoredatabase.AppCoreDatabase
import com.valbeto.libraries.core.work.DBWorker
import dagger.internal.DoubleCheck
import app.database.AppContextModule
import app.database.DatabaseModule
import app.di.providers2.DatabaseProvider
import app.videofeed.DeleteVideoDetailUseCase
import app.date.DateFormatter as DefaultDispatcherHolder
import app.update.successDataOrNull as successOrNull
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import retrofit2.Retrofit
import videodetail.repository.VideoDetailRepository
import app.videofeed3.VideoDetailLocalDataSource
import app.videofeed3.VideoDetailPreferences
import features.videofeed.boundary.VideoFeedApi as VideoDetailAPIService
import features.videofeed.boundary.VideoDetailRemoteDataSource
import lanlatro.LanlaTroRepository
import migration.MigrationHolder
import work.WorkerFactory2

class DeleteVideoDetailWorker : DBWorker {
    /**
     * Assigned at the end of the constructor, so it is always set before `executeWork` can run.
     */
    internal lateinit var deleteVideoDetailUseCase: DeleteVideoDetailUseCase

    constructor(context: Context, workerParams: WorkerParameters, dispatcher: CoroutineDispatcher) :
            super(context, workerParams, dispatcher) {
        // Builds the dependency graph for the delete use case by hand.
        val appComponent = (applicationContext as BaseApplication).getAppComponent()
        val databaseProvider = DatabaseModule(AppContextModule(applicationContext), MigrationHolder(1))
        // The same provider supplies the context for both the video detail preferences and the
        // FTUE preferences below.
        val contextProvider: Provider<Context> =
            DoubleCheck.provider(DatabaseProvider(AppContextModule(applicationContext), 6) as Provider<Context>)
        val database: AppCoreDatabase = databaseProvider.appCoreDatabase()
        val videoDetailDao = databaseProvider.videoDetailDao()
        val localStore = databaseProvider.cityDataDao()
        val videoDetailPreferences = VideoDetailPreferences(contextProvider.get())
        // This one default dispatcher is shared by the local data source, the repository's
        // `DefaultDispatcherHolder` and the use case.
        val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
        val localDataSource = VideoDetailLocalDataSource(
            database,
            videoDetailDao,
            localStore,
            videoDetailPreferences,
            defaultDispatcher,
            databaseProvider.lanlaTroDao()
        )
        val retrofit: Retrofit = appComponent.retrofit()
        val apiService = retrofit.create(VideoDetailAPIService::class.java)
        val remoteDataSource = VideoDetailRemoteDataSource(apiService)
        // The IO dispatcher goes to the repository and the FTUE local source; the local data
        // source uses the default dispatcher instead.
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        val lanlaTroRepository = LanlaTroRepository(databaseProvider.lanlaTroDao())
        val ftueLocalDataSource = FtueLocalDataSource(FtueSharedPreferences(contextProvider.get()), ioDispatcher)
        val repository = VideoDetailRepository(
            localDataSource,
            remoteDataSource,
            ioDispatcher,
            lanlaTroRepository,
            ftueLocalDataSource,
            DefaultDispatcherHolder(defaultDispatcher)
        )
        deleteVideoDetailUseCase = DeleteVideoDetailUseCase(repository, defaultDispatcher)
    }

    /**
     * Logs the start time only when the logger level is above zero, then runs the delete with
     * `Unit` as its input.
     */
    override suspend fun executeWork(): Result {
        if (Timber.treeCount > 0)  Timber.log(
            Log.VERBOSE,
            null as Throwable?,
            "WM-WorkerWrapper doWork " + System.currentTimeMillis()
        ) 
        val result = deleteVideoDetailUseCase(Unit)
        // Success is decided by `successOrNull()` returning non-null; every other result,
        // including an error, maps to `Result.failure()`.
        return if (result.successOrNull() != null) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * Keeps the dispatcher given at construction and passes that same dispatcher to every
     * `DeleteVideoDetailWorker` it creates.
     */
    class DeleteVideoDetailWorkerFactory : WorkerFactory2 {
        private val dispatcher: CoroutineDispatcher
        constructor(dispatcher: CoroutineDispatcher) {
            this.dispatcher = dispatcher
        }

        override fun create(
            context: Context,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return DeleteVideoDetailWorker(context, workerParameters, dispatcher)
        }
    }

    companion object
}
