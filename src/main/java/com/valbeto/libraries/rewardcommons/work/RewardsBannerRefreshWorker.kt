/*
 * Refreshes rewards banner data as background work and records which banners came back. The init
 * block builds the whole dependency graph by hand from the application's component. It joins a
 * remote repository over the banner API, a local data source over the database DAO and an
 * onboarding source in a RewardsBannerContext, which the refresh use case runs against.
 * executeWork invokes the use case and unwraps its result. It then logs the banner ids and stores
 * the fetch time on the analytics tracker of a second local repository. WorkerFactory builds these
 * workers with one shared dispatcher.
 */
package com.valbeto.libraries.rewardcommons.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.AppComponentProvider
import com.valbeto.libraries.core.work.DBWorker
import com.valbeto.libraries.rewardcommons.data.datasource.remote.RewardsBannerDto
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import app.database.AppContextModule
import app.database.DatabaseModule
import app.support.DeepLinks
import app.di5.ModuleProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import rewards.repository.RewardsBannerLocalDatasource as RewardsBannerRepositoryLocal
import timber.log.Timber
import javax.inject.Provider
import migration.MigrationHolder
import onboard.data.UserPreferences
import onboard.data.OnboardLocalDataSource
import providers.UserPreferencesProvider as GpsAdIdFetcherProvider
import providers.HttpClientProvider as NetworkClientProvider
import rewards.RewardsBannerApi
import rewards.RewardsBannerRepository
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerLocalHolder
import app.update.unwrap
import app.rewards2.RewardsBannerLogger
import rewards2.RewardsBannerRefreshUseCase
import worker.ChildWorkerFactory

/*
 * Worker for fetching and refreshing rewards banners data.
 */
class RewardsBannerRefreshWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher,
) : DBWorker(
        appContext,
        workerParameters,
        dispatcher,
    ) {
    /**
     * All three are assigned in init, so they are set before executeWork can run.
     */
    lateinit var rewardsBannerRefreshUseCase: RewardsBannerRefreshUseCase
    lateinit var rewardsBannerTelemetry: RewardsBannerLogger
    lateinit var rewardsBannerWorkRepository: RewardsBannerLocalHolder

    init {
        // Construction throws ClassCastException if the application object does not implement
        // AppComponentProvider; every dependency below is taken from this component.
        val baseAppComponent = (applicationContext as AppComponentProvider).appComponent

        val appContextModule =
            AppContextModule(
                context = applicationContext,
            )

        val databaseModule =
            DatabaseModule(
                appContextModule,
                MigrationHolder(1),
            )

        val injectHelper = DeepLinks()

        val telemetry = RewardsBannerLogger()

        // Scoped provider that builds the rewards banner API
        val moduleFactory =
            DoubleCheck.provider(ModuleProvider(injectHelper, NetworkClientProvider(baseAppComponent), 14))

        // The cast throws ClassCastException at construction if the provider yields anything other
        // than a RewardsBannerApi.
        val rewardsBannerRepository =
            RewardsBannerRepository(
                api = moduleFactory.get() as RewardsBannerApi,
            )

        // checkNotNullFromComponent throws if the component returns null for cacheStore or
        // analyticsTracker, so a missing binding fails here rather than during the work.
        val rewardsBannerLocalDataSource =
            RewardsBannerRepositoryLocal(
                rewardsBannerDao = databaseModule.rewardsBannerDao(),
                userAppData = Preconditions.checkNotNullFromComponent(baseAppComponent.authTokenStore()),
                analyticsTracker = Preconditions.checkNotNullFromComponent(baseAppComponent.getAnalyticsTracker()),
            )

        val onboardLocalDatasource =
            OnboardLocalDataSource(
                onboardingPreferences = DoubleCheck.lazy(GpsAdIdFetcherProvider(baseAppComponent) as Provider<UserPreferences>),
                dispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.IO),
            )

        val context =
            RewardsBannerContext(
                rewardsBannerRemoteDataSource = rewardsBannerRepository,
                rewardsBannerLocalDataSource = rewardsBannerLocalDataSource,
                onboardLocalDataSource = onboardLocalDatasource,
            )

        // The use case reads through the context that joins the remote, local and onboarding
        // sources, and runs on Dispatchers.Default.
        rewardsBannerRefreshUseCase =
            RewardsBannerRefreshUseCase(
                rewardsBannerRepository = context,
                dispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.Default),
            )

        rewardsBannerTelemetry =
            telemetry

        // A second RewardsBannerRepositoryLocal, built from the same database module; executeWork
        // only reaches through it to the analytics tracker to store the fetch time.
        rewardsBannerWorkRepository =
            RewardsBannerLocalHolder(
                rewardsBannerLocalDataSource =
                    RewardsBannerRepositoryLocal(
                        rewardsBannerDao = databaseModule.rewardsBannerDao(),
                        userAppData = Preconditions.checkNotNullFromComponent(baseAppComponent.authTokenStore()),
                        analyticsTracker = Preconditions.checkNotNullFromComponent(baseAppComponent.getAnalyticsTracker()),
                    ),
            )
    }

    override suspend fun executeWork(): ListenableWorker.Result {
        // The use case's only input is Unit, and its result comes back wrapped until the next line
        // unwraps it.
        val rewardsBannerDto = rewardsBannerRefreshUseCase.invoke(Unit)

        // When unwrap yields null, nothing is logged or stored, yet the worker still returns
        // success, so this run is not retried.
        unwrap<RewardsBannerDto>(result = rewardsBannerDto)?.let { rewardsBanner ->
            val bannerIds = rewardsBanner.banners.map { it.bannerItemId }
            // The message is built only inside this check, so no string is made when no logger is
            // attached.
            if (Timber.treeCount > 0) {
                Timber.log(
                    2,
                    null as Throwable?,
                    "WM-WorkerWrapper: trackBannerIdsAsPeopleProperty:   $bannerIds",
                )
            }
            rewardsBannerTelemetry.logRewardsBannerList(bannerIds = bannerIds)
            val currentTimeMillis = System.currentTimeMillis()
            // Wall-clock milliseconds, for example 1700000000000, become the last fetch time; this
            // line is reached only after a successful unwrap.
            rewardsBannerWorkRepository.rewardsBannerLocalDataSource.analyticsTracker.rewardsBannerFetchTimeInMs = currentTimeMillis
        }

        return ListenableWorker.Result.success()
    }

    companion object

    // Simple factory to create the worker
    class WorkerFactory(
        private val dispatcher: CoroutineDispatcher,
    ) : ChildWorkerFactory {
        /**
         * Every worker this factory creates shares the same dispatcher, while the context and
         * parameters come from the caller.
         */
        override fun create(
            appContext: Context,
            params: WorkerParameters,
        ): ListenableWorker =
            RewardsBannerRefreshWorker(
                appContext = appContext,
                workerParameters = params,
                dispatcher = dispatcher,
            )
    }
}
