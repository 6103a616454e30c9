/*
 * Runs as a background job that, when a remote flag turns the subscription feature on, fetches the
 * subscription status and waits for a successful result. The init block wires the use case by
 * hand: a database module and the app component's Retrofit instance feed a remote and a local data
 * source into one repository. executeWork reads the flag, logs, then suspends on the use case's
 * flow. The nested Factory hands its stored dispatcher to each worker it creates.
 */
package com.valbeto.libraries.subscriptioncommons.work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.database.AppContextModule
import app.database.DatabaseModule
import migration.MigrationHolder
import app.AppComponentProvider
import app.di.service.TrackingDefaults
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import timber.log.Timber
import app.premium.GetSubscriptionUseCase
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionApi as SubscriptionCommonApi
import app.subscription.api.SubscriptionRepository
import com.valbeto.libraries.core.work.DBWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import subscription.SubscriptionCommonLocalDataSource as SubscriptionLocalDataSource
import work.WorkerFactory2

class SyncSubscriptionStatusWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher,
) : DBWorker(appContext, workerParameters, dispatcher) {

    /**
     * Assigned in init, so it is always set before executeWork can run.
     */
    lateinit var fetchSubscriptionStatusUseCase: GetSubscriptionUseCase

    // Builds the use case and its dependencies from the application component.
    init {
        val appComponent = (applicationContext as AppComponentProvider).appComponent()
        // A new database module and repository chain is built for every worker instance.
        val subscriptionRepo = DatabaseModule(
            AppContextModule(applicationContext),
            MigrationHolder(1),
        ).let { databaseModule ->
            SubscriptionCommonRepository(
                SubscriptionRepository(
                    appComponent.retrofit().create(SubscriptionCommonApi::class.java),
                ),
                SubscriptionLocalDataSource(
                    databaseModule.subscriptionStatusDao(),
                    databaseModule.subscriptionConfigDao(),
                    appComponent.getIntroPrefs(),
                ),
                TrackingDefaults(),
            )
        }
        // The use case runs on Dispatchers.Default, not on the dispatcher passed to this worker.
        fetchSubscriptionStatusUseCase = GetSubscriptionUseCase(
            subscriptionRepo,
            Dispatchers.Default,
        )
    }

    override suspend fun executeWork(): ListenableWorker.Result {
        // A null flag or any text other than "true" (case-insensitive) gives false, so a missing
        // flag disables the sync.
        val isSubscriptionEnabled =
            (FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag) as String?).toBoolean()
        // Each log call is skipped while no logging tree is planted.
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "DigiX: isSubscriptionEnabled $isSubscriptionEnabled")
        }
        if (!isSubscriptionEnabled)
            // A disabled feature still reports success, so the job is neither retried nor marked
            // failed.
            return ListenableWorker.Result.success()
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "DigiX: executeWork $isSubscriptionEnabled")
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "SyncSubscriptionStatusWorker Flow started")
        }
        // first with a predicate skips non-success emissions and suspends until a Success arrives.
        // If the flow completes without one, it throws NoSuchElementException.
        val stat = fetchSubscriptionStatusUseCase("SyncSubscriptionStatusWorker")
            .first { it is app.network.result.Result.Success }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "SyncSubscriptionStatusWorker Flow ended $stat")
        }
        // Once a Success is seen, the job reports success without inspecting the status.
        return ListenableWorker.Result.success()
    }

    /**
     * Keeps the dispatcher so every worker built here gets the same one.
     */
    class Factory(private val dispatcher: CoroutineDispatcher) :
        WorkerFactory2 {
        override fun create(
            appContext: Context,
            params: WorkerParameters
        ): ListenableWorker {
            return SyncSubscriptionStatusWorker(appContext, params, dispatcher)
        }
    }

    companion object {
    }

}
