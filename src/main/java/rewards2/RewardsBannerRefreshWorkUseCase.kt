/*
 * Decides whether the rewards banner should be refetched. It returns false when the reward feature
 * flag is off; otherwise it returns true once more than 12 hours have passed since the stored
 * fetch time.
 */
package rewards2

import android.util.Log
import app.config.flags.RemoteConfigFlag
import app.domain.usecase.SuspendUseCase
import app.features.FeatureRegistry
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import rewards.repository.RewardsBannerLocalHolder
import java.util.concurrent.TimeUnit

class RewardsBannerRefreshWorkUseCase(
    rewardsBannerWorkRepository: RewardsBannerLocalHolder,
    dispatcher: CoroutineDispatcher
): SuspendUseCase<Unit, Boolean>(
    dispatcher
) {

    // region members
    private val workRepository = rewardsBannerWorkRepository
    //endregion

    override suspend fun execute(parameters: Unit): Boolean {
        // The cast throws if the flag does not resolve to a Boolean.
        val isRewardEnabled = (FeatureRegistry.resolve(
            RemoteConfigFlag.IsRewardEnableFlag
        ) as Boolean)

        if (!isRewardEnabled) return false

        val lastFetchTb = workRepository.rewardsBannerLocalDataSource.analyticsTracker.rewardsBannerFetchTimeInMs
        val timeDiff = System.currentTimeMillis() - lastFetchTb

        if (Timber.treeCount > 0) {
            // Logs elapsed whole minutes; for example, 3,600,000 ms logs 60.
            Timber.log(Log.VERBOSE, null as Throwable?, "RewardsBannerRefreshWorkUseCase: ${timeDiff.div(60_000)}")
        }
        // The comparison is strict: exactly 43,200,000 ms (12 hours) still returns false.
        return timeDiff > TimeUnit.HOURS.toMillis(12L)
    }
}
