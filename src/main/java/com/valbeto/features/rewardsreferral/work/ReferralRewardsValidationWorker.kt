/*
 * Validates a referral link passed in the worker's input data and reports the outcome to rewards
 * analytics. The init block runs at construction. It builds the dependency graph from the
 * application's core component and the screen info carried in the input data, so both lateinit
 * fields are set before executeWork can run. executeWork collects the validation flow. It tracks
 * an award for actionable responses and a rejection for message responses. A missing or blank link
 * is only logged. The nested Factory creates workers that share the dispatcher it was given.
 */
package com.valbeto.features.rewardsreferral.work

import analytics.rewards.RewardsReferralAnalytics
import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.AppComponentProvider
import app.categories.di.ConfigHolder
import app.ui.base.ScreenInfo
import com.valbeto.libraries.core.work.DBWorker
import providers.HttpClientProvider as CoreApiClientProvider
import providers.UserPreferencesProvider as OnboardDataStoreProvider
import providers.LoginPreferencesProvider as ProfileDataStoreProvider
import dagger.internal.DoubleCheck
import extensions.getOrThrow
import app.di.providers2.ApiSwitchProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import app.login3.LoginLocalDataSource
import app.login3.LoginSharedPreferences
import javax.inject.Provider
import onboard.data.UserPreferences
import app.module.ModuleProvider
import onboard.data.OnboardLocalDataSource
import app.referral.ReferralApiHolder
import app.referral.ReferralValidationApi
import app.referral.repository.ReferralRepository
import app.providers.ClearReferralValidationDataUseCase
import app.providers.ReferralResponse
import app.providers.ReferralRewardsValidationUseCase as ReferralValidationUseCase
import worker.ChildWorkerFactory
import screeninfo.ScreenInfoModule as ReferralWorkerModule

class ReferralRewardsValidationWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    dispatcher: CoroutineDispatcher,
) : DBWorker(appContext, workerParameters, dispatcher) {
    /**
     * Assigned at the end of the init block, so it is always initialised once construction
     * succeeds.
     */
    lateinit var referralRewardsValidationUseCase: ReferralValidationUseCase
    lateinit var rewardReferralTelemetry: RewardsReferralAnalytics

    override suspend fun executeWork(): Result {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "WM-WorkerWrapper doWork")
        // A null or blank link skips validation entirely, but the worker still reports success.
        val link = inputData.getString("branchLink")
        if (!link.isNullOrBlank()) {
            // collect suspends until the flow completes. An exception thrown by getOrThrow
            // propagates out of executeWork instead of reaching the success return.
            referralRewardsValidationUseCase(link).collect {
                val result = it.getOrThrow()
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "executeWork result :  $result")
                // Response types other than these two are logged but not tracked.
                if (result is ReferralResponse.ReferralActionableResponse) {
                    rewardReferralTelemetry.trackScratchcardAwarded(result.rewardType)
                } else if (result is ReferralResponse.ReferralMessageResponse) {
                    rewardReferralTelemetry.trackScratchcardRejected(
                        result.status,
                        result.message,
                        result.rewardType,
                    )
                }
            }
        } else {
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "Branch Link is blank.")
        }

        // Success is returned for both awarded and rejected results, and for a blank link, so
        // WorkManager never retries on those outcomes.
        return Result.success()
    }

    /**
     * Although written after executeWork, this block runs during construction. inputData and
     * applicationContext are already available because the parameters were passed to the
     * superclass.
     */
    init {
        // Missing previous and current screen values become empty strings, while the section stays
        // nullable.
        val screenInfoPrev = inputData.getString("screenInfoPrev") ?: ""
        val screenInfoCurrent = inputData.getString("screenInfoCurrent") ?: ""
        val screenInfoSection = inputData.getString("screenInfoSection")
        val screenInfo = ScreenInfo(screenInfoPrev, screenInfoCurrent, screenInfoSection)
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "screenInfo: $screenInfo, screenInfoCurrent: $screenInfoCurrent, screenInfoSection :$screenInfoSection")

        // Build the dependency graph of this worker
        val coreComponent = (applicationContext as AppComponentProvider).coreComponent()
        val workerModule = ReferralWorkerModule(screenInfo)
        val apiClientProvider = CoreApiClientProvider(coreComponent)
        val validationApiProvider = DoubleCheck.provider(ApiSwitchProvider(ConfigHolder(screenInfo), apiClientProvider, 3))
        val profileDataStoreProvider = ProfileDataStoreProvider(coreComponent) as Provider<LoginSharedPreferences>
        val onboardDataStoreProvider = OnboardDataStoreProvider(coreComponent) as Provider<UserPreferences>
        val moduleProvider = DoubleCheck.provider(ModuleProvider(workerModule, 6))
        // get on the double-checked provider is cast to ReferralValidationApi; any other type
        // throws ClassCastException here.
        val validationApi = validationApiProvider.get() as ReferralValidationApi
        val referralApi = ReferralApiHolder(validationApi)
        // The repository and the clearing use case each get their own OnboardLocalDataSource, both
        // built over lazy access to the same onboard data store provider.
        val referralRepository =
            ReferralRepository(
                referralApi,
                LoginLocalDataSource(DoubleCheck.lazy(profileDataStoreProvider)),
                OnboardLocalDataSource(DoubleCheck.lazy(onboardDataStoreProvider), Dispatchers.IO),
            )
        val clearReferralValidationData =
            ClearReferralValidationDataUseCase(
                OnboardLocalDataSource(DoubleCheck.lazy(onboardDataStoreProvider), Dispatchers.IO),
                Dispatchers.Default,
            )
        // Receives the clearing use case alongside the repository, so the validation flow can
        // clear stored referral data itself.
        referralRewardsValidationUseCase =
            ReferralValidationUseCase(
                referralRepository,
                Dispatchers.Default,
                clearReferralValidationData,
            )
        // The analytics screen info comes from moduleProvider, which was built with workerModule,
        // rather than from the local screenInfo value.
        rewardReferralTelemetry =
            RewardsReferralAnalytics(moduleProvider.get() as ScreenInfo)
    }

    /**
     * Each create call returns a new worker, and all of them share this factory's dispatcher.
     */
    class Factory constructor(
        private val dispatcher: CoroutineDispatcher,
    ) : ChildWorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters,
        ): ListenableWorker = ReferralRewardsValidationWorker(appContext, params, dispatcher)
    }

    companion object
}
