/*
 * Asks rewardsBannerRefreshWorkUseCase whether to schedule a banner refresh. Only when its
 * unwrapped result is true does it log and enqueue RewardsBannerRefreshWorker as unique work that
 * needs a connected network and starts after eighty seconds.
 */
package app.home

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.update.ResultUnwrapper
import com.valbeto.libraries.rewardcommons.work.RewardsBannerRefreshWorker
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RewardBannerBackgroundSync(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val isNotLoggedIn = ResultUnwrapper.unwrap(viewModel.rewardsBannerRefreshWorkUseCase(Unit))
        // Comparing with true treats both false and a null unwrap result as no scheduling.
        if (isNotLoggedIn == true) {
            // The log call is skipped while Timber.treeCount is zero.
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "RewardsBannerRefreshWorkUseCase: runReferralRewardsValidationWorker")
            }
            val tag = RewardsBannerRefreshWorker::class.java.name
            val context = viewModel.appContext
            val request =
                OneTimeWorkRequest.Builder(RewardsBannerRefreshWorker::class.java)
                    .addTag("RewardsBannerRefreshWorker")
                    .setInitialDelay(80, TimeUnit.SECONDS)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build(),
                    ).build()
            // KEEP leaves existing work under this name untouched, so repeat calls don't reset the
            // delay.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, request)
        }
    }
}
