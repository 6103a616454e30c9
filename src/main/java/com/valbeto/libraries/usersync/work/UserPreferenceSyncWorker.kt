/*
 * Runs the user preference sync as a WorkManager job and reschedules itself for a random
 * early-morning time after every run. The constructor wires the sync use case from modules and
 * providers built on the application context, so the worker is ready before executeWork is called.
 * executeWork invokes the use case, enqueues the next one-time request under a fixed unique name,
 * copies a remote-config threshold into preferences and then reports success or failure from the
 * sync outcome. The nested Factory lets a child worker factory create the worker with a shared
 * dispatcher and preferences.
 */
package com.valbeto.libraries.usersync.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.valbeto.libraries.core.work.DBWorker
import com.github.ajalt.timberkt.Timber
import contextprovider.ModuleContextProvider
import app.AppComponentProvider as CoreComponentProvider
import dagger.internal.DoubleCheck
import app.database.AppContextModule as DatabaseBuilder
import app.database.DatabaseModule
import migration.MigrationHolder as DatabaseConfig
import dbfactory.DatabaseBackedFactory
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import localsource.LocalDataSourceFactory
import modulefactory.ModuleDependencyFactory
import preferences.AppPreferences
import providerfactory.ProviderBackedFactory
import remotesource.ContextServiceFactory
import remotesource.RemoteServiceFactory
import app.update.getOrNull
import syncnetwork.SyncNetworkModule
import usersync.local.UserPreferenceSyncLocalDataSource as UserSyncLocalDataSource
import usersync.worker.UserPreferenceSyncWorkerRepository as SyncPreferenceRepository
import syncproviders.ArticleDaoProvider
import syncproviders.BookmarkDaoProvider
import syncproviders.CategoryDaoProvider
import syncproviders.CoreDependencyProvider
import syncproviders.CoreServiceProvider
import syncproviders.DatabaseProvider
import syncproviders.SyncNetworkProvider
import syncrepo.UserPreferenceSyncRepositoryFactory
import usersync2.SyncUserPreferenceUseCase
import usersyncdi.UserSyncModule
import worker.ChildWorkerFactory

class UserPreferenceSyncWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val appDefaultSharedPreferences: AppPreferences,
    dispatcher: CoroutineDispatcher,
) : DBWorker(context, workerParameters, dispatcher) {

    /**
     * Assigned in init, so it is always set by the time executeWork runs.
     */
    lateinit var syncUserPreferenceUseCase: SyncUserPreferenceUseCase

    init {
        // Builds the dependency graph that backs the sync use case.
        val userSyncModule = UserSyncModule(applicationContext)
        val databaseModule = DatabaseModule(DatabaseBuilder(applicationContext), DatabaseConfig(1))
        // Requires the application object to implement CoreComponentProvider; otherwise the cast
        // throws and the worker cannot be constructed.
        val coreComponent = (applicationContext as CoreComponentProvider).provideCoreComponent()
        val syncNetworkProvider = SyncNetworkProvider(SyncNetworkModule())
        val coreDependencyProvider = CoreDependencyProvider(coreComponent)
        val moduleDependencyProvider =
            DoubleCheck.provider(ModuleDependencyFactory(userSyncModule, coreDependencyProvider, 10))
        val providerBackedFactory = ProviderBackedFactory(moduleDependencyProvider, 15)
        val databaseProvider = DatabaseProvider(databaseModule)
        val databaseBackedProvider = DoubleCheck.provider(DatabaseBackedFactory(databaseProvider, 12))
        val localDataSourceFactory = LocalDataSourceFactory.create(
            BookmarkDaoProvider(databaseModule),
            ArticleDaoProvider(databaseModule),
            CategoryDaoProvider(databaseModule),
        )
        val contextServiceFactory =
            ContextServiceFactory.create(ModuleContextProvider(userSyncModule, 14), syncNetworkProvider)
        val remoteServiceFactory =
            RemoteServiceFactory.create(CoreServiceProvider(coreComponent), syncNetworkProvider)
        val repositoryProvider = DoubleCheck.provider(
            UserPreferenceSyncRepositoryFactory(
                syncNetworkProvider,
                providerBackedFactory,
                databaseBackedProvider,
                localDataSourceFactory,
                contextServiceFactory,
                remoteServiceFactory,
            )
        )

        // Sync preferences are read through the core component's default shared preferences on the
        // IO dispatcher, while the use case itself is given the Default dispatcher.
        syncUserPreferenceUseCase = SyncUserPreferenceUseCase(
            Dispatchers.Default,
            repositoryProvider.get(),
            SyncPreferenceRepository(
                Dispatchers.IO,
                UserSyncLocalDataSource(coreComponent.appDefaultSharedPreferences())
            )
        )
    }

    override suspend fun executeWork(): Result {
        Timber.v { "WM-WorkerWrapper doWork ${System.currentTimeMillis()}" }
        Timber.v { "SyncUserPreference executeWork." }

        // A null value from getOrNull marks the sync as failed; the outcome is held until the end
        // so the rescheduling below happens whatever it is.
        val result =
            syncUserPreferenceUseCase.invoke(Unit).getOrNull()
        // Fixed unique work name; with REPLACE below, any pending request under this name is
        // swapped for the new one.
        val id = "com.valbeto.libraries.usersync.work.UserPreferenceSyncWorker"

        val context = applicationContext

        // The next run waits for a connected network in addition to its initial delay.
        val workRequest = OneTimeWorkRequestBuilder<UserPreferenceSyncWorker>()
            .addTag("UserPrefSyncWorker")
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )

        // Next run is scheduled for a random time in the early morning hours.
        val now = Calendar.getInstance()
        // Hour is 2, 3 or 4 and minute 0 to 58, since both upper bounds of nextInt are exclusive.
        val dueDate = Calendar.getInstance().apply {
            timeInMillis = now.timeInMillis
            set(Calendar.HOUR_OF_DAY, Random.nextInt(2, 5))
            set(Calendar.MINUTE, Random.nextInt(0, 59))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Example: at 10:00 a pick of 03:17 today is in the past, so it moves to 03:17
            // tomorrow and the delay is 17 h 17 min; at 01:00 the same pick stays today, giving 2
            // h 17 min.
            if (before(now)) add(Calendar.HOUR_OF_DAY, 24)
        }
        Timber.d { "UserPreferenceSyncWorker : dueDate: $dueDate" }
        workRequest.setInitialDelay(
            dueDate.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS
        )

        WorkManager.getInstance(context).enqueueUniqueWork(
            id, ExistingWorkPolicy.REPLACE, workRequest.build()
        )

        // Refreshed on every run, whether the sync succeeded or not, and stored in the injected
        // preferences rather than through the use case.
        val atl11ResetTimeInHourFromRemoteFlag =
            FeatureRegistry.resolve(RemoteConfigFlag.Http11FallbackThresholdFlag).toLong()
        appDefaultSharedPreferences.http11ResetThresholdInHours = atl11ResetTimeInHourFromRemoteFlag

        // Any non-null sync result maps to success; the next run is already enqueued either way.
        return result?.let { Result.success() } ?: Result.failure()
    }

    class Factory(
        private val dispatcher: CoroutineDispatcher,
        private val appDefaultSharedPreferences: AppPreferences,
    ) : ChildWorkerFactory {
        /**
         * Passes the factory's shared dispatcher and preferences to each new worker, whose
         * constructor then builds its own dependency graph.
         */
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return UserPreferenceSyncWorker(
                appContext,
                params,
                appDefaultSharedPreferences,
                dispatcher
            )
        }

    }

    companion object
}
